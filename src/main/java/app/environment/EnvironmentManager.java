/*
 * Resolves the value each external service uses: its environment comes from prefs, with PROD or
 * STAGE picked by the build flag as the fallback, and the value is that environment's URL from the
 * service's registered config or, for CUSTOM, a string kept in prefs. A switch stores the
 * environment, logs it, then passes the environment and value to the config's listener if it has
 * one. Any path that reads the config needs the service registered first.
 */
package app.environment;

import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.externalservices.EnvironmentPrefs;
import com.fenrevio.core.externalservices.ExternalService;

import app.geo.AlwaysEnabled;
import app.geo.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages external service configurations, environments and fires callbacks through {@link EnvironmentListener} when environments are changed.
 * Ensure that {@link EnvironmentManager#register(ExternalServiceConfig)} is called with an {@link ExternalServiceConfig} for each
 * {@link ExternalService}.  Otherwise {@link EnvironmentManager#getServiceValue(ExternalService)} will throw an exception
 *
 */
public class EnvironmentManager {
    private AlwaysEnabled buildInfo;
    private EnvironmentPrefs prefs;
    /**
     * Keyed by service; registering the same service twice keeps only the later config.
     */
    private Map<ExternalService, ExternalServiceConfig> services;
    
    public interface EnvironmentListener {
        void onEnvironmentChanged(Environment2 environment, String value);
    }

    public EnvironmentManager(AlwaysEnabled buildInfo, EnvironmentPrefs prefs) {
        this.buildInfo = buildInfo;
        this.prefs = prefs;

        services = new HashMap<>();
    }

    /**
     * CUSTOM is answered from prefs alone; every other environment goes to the config's getUrl, so
     * a service with no registered config throws here on the null map entry.
     */
    private String getValue(ExternalService service, Environment2 environment) {
        if (environment == Environment2.CUSTOM) {
            return prefs.getCustomEnvironmentValue(service);
        }

        return services.get(service).getUrl(environment);
    }

    /**
     * A build whose flag reports enabled defaults to PROD; any other build defaults to STAGE.
     */
    Environment2 defaultEnvironment() {
        return buildInfo.isEnabled() ? Environment2.PROD : Environment2.STAGE;
    }

    public Environment2 getEnvironment(ExternalService service) {
        return prefs.getEnvironment(service, defaultEnvironment().name());
    }

    public String getServiceValue(ExternalService service) {
        return getValue(service, getEnvironment(service));
    }

    /**
     * The environment that a service is set to, as the debug menu compares it: the environment's
     * name, or the custom value for CUSTOM. It reads the prefs alone, so the service need not be
     * registered.
     */
    public String getEnvironmentValueOf(ExternalService service) {
        Environment2 environment = getEnvironment(service);
        return environment == Environment2.CUSTOM ? prefs.getCustomEnvironmentValue(service) : environment.name();
    }

    /**
     * The config goes into the map before switching because switchEnvironment reads the listener
     * back from it; the switch reapplies the stored or default environment, so the listener fires
     * once at registration with the current value.
     */
    public void register(ExternalServiceConfig config) {
        ExternalService service = config.getService();
        services.put(service, config);
        switchEnvironment(service, prefs.getEnvironment(service, defaultEnvironment().name()));
    }

    /**
     * Swapping prefs fires no listener; registered services see the new store only on their next
     * read or switch.
     */
    public void setPrefs(EnvironmentPrefs prefs) {
        this.prefs = prefs;
    }

    public void switchAll(Environment2 env) {
        Logger.logDebug("EnvironmentManager", "Switching all external services to: " + env);
        for (ExternalService service : services.keySet()) {
            switchEnvironment(service, env);
        }
    }

    public void switchEnvironment(ExternalService service, Environment2 environment) {
        // The value is resolved before prefs are written, so a lookup that throws leaves the
        // stored environment as it was.
        String value = getValue(service, environment);

        prefs.setEnvironment(service, environment);

        Logger.logInfo(
                "EnvironmentManager",
                String.format("Switching environment of %s to %s with environment value: %s", service, environment, value)
        );

        EnvironmentListener listener = services.get(service).getListener();
        if (listener != null) {
            listener.onEnvironmentChanged(environment, value);
        }
    }

    /**
     * Unlike switchEnvironment, the value reported to the listener is the argument itself rather
     * than one read back from prefs or the config.
     */
    public void setCustomValue(ExternalService service, String value) {
        Environment2 environment = Environment2.CUSTOM;

        prefs.setEnvironment(service, environment);
        prefs.setCustomEnvironmentValue(service, value);

        Logger.logInfo(
                "EnvironmentManager",
                String.format("Switching environment of %s to %s with environment value: %s", service, environment, value)
        );

        EnvironmentListener listener = services.get(service).getListener();
        if (listener != null) {
            listener.onEnvironmentChanged(environment, value);
        }
    }
}
