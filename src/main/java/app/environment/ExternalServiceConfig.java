/*
 * Holds one service's URLs for PROD, STAGE and TEST plus an optional listener. It can only be
 * built through Builder, whose build() rejects a missing service or any null or empty URL. getUrl
 * picks the URL for an environment.
 */
package app.environment;

import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.externalservices.ExternalService;

public class ExternalServiceConfig {
    private ExternalService service;
    private String prodUrl;
    private String stageUrl;
    private String testUrl;
    private EnvironmentManager.EnvironmentListener listener;

    private ExternalServiceConfig() {
    }

    public EnvironmentManager.EnvironmentListener getListener() {
        return listener;
    }

    /**
     * Null, and any environment other than PROD, STAGE or TEST such as CUSTOM, throw
     * IllegalArgumentException; EnvironmentManager answers CUSTOM from prefs before it calls here.
     */
    public String getUrl(Environment2 environment) {
        if (environment == null) {
            throw new IllegalArgumentException();
        }

        switch (environment) {
            case PROD:
                return getProdUrl();
            case STAGE:
                return getStageUrl();
            case TEST:
                return getTestUrl();
            default:
                throw new IllegalArgumentException();
        }
    }

    public String getProdUrl() {
        return prodUrl;
    }

    public ExternalService getService() {
        return service;
    }

    public String getStageUrl() {
        return stageUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public static class Builder {
        /**
         * The one config instance this builder fills in; build() returns it without copying, so a
         * setter called after build() changes the config already handed out, and a second build()
         * returns the same object.
         */
        private ExternalServiceConfig config;

        public Builder() {
            config = new ExternalServiceConfig();
        }

        /**
         * Only null and "" count as blank; a string of spaces such as " " passes.
         */
        private boolean isBlank(String url) {
            return url == null || url.isEmpty();
        }

        /**
         * Checks run in this order and stop at the first failure, so a config missing both its
         * service and its PROD URL reports the service. The listener is not checked and may stay
         * null.
         */
        private void validate() {
            if (config.service == null) {
                throw new IllegalArgumentException("ExternalService must be secified");
            }

            if (isBlank(config.prodUrl)) {
                throw new IllegalArgumentException("PROD base URL must be provided");
            }

            if (isBlank(config.stageUrl)) {
                throw new IllegalArgumentException("STAGE base URL must be provided");
            }

            if (isBlank(config.testUrl)) {
                throw new IllegalArgumentException("TEST base URL must be provided");
            }
        }

        public ExternalServiceConfig build() {
            validate();

            return config;
        }

        public Builder listener(EnvironmentManager.EnvironmentListener listener) {
            config.listener = listener;
            return this;
        }

        public Builder prodUrl(String url) {
            config.prodUrl = url;
            return this;
        }

        public Builder service(ExternalService service) {
            config.service = service;
            return this;
        }

        public Builder stageUrl(String url) {
            config.stageUrl = url;
            return this;
        }

        public Builder testUrl(String url) {
            config.testUrl = url;
            return this;
        }
    }
}
