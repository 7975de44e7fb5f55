package app.di3;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.ActivityLifecycleTracker;
import app.geofence.GeofenceSource;
import push.PushNotifier;
import user.UserController;

/**
 * Supplies the ParamsDecorator that AnalyticsFactory takes as an input. Names again differ from
 * types: permissionProvider yields the PushNotifier and locationPermissionProvider the
 * ActivityLifecycleTracker.
 */
public final class SessionStoreFactory implements gi.d_2<ParamsDecorator> {
    private final AppComponentModule module;
    private final oi.a_2<Context> contextProvider;
    private final oi.a_2<UserController> apiProvider;
    private final oi.a_2<GeofenceSource> configProvider;
    private final oi.a_2<BluetoothAdapter> bluetoothProvider;
    private final oi.a_2<PushNotifier> permissionProvider;
    private final oi.a_2<ActivityLifecycleTracker> locationPermissionProvider;

    public SessionStoreFactory(
            AppComponentModule module,
            oi.a_2<Context> contextProvider,
            oi.a_2<UserController> apiProvider,
            oi.a_2<GeofenceSource> configProvider,
            oi.a_2<BluetoothAdapter> bluetoothProvider,
            oi.a_2<PushNotifier> permissionProvider,
            oi.a_2<ActivityLifecycleTracker> locationPermissionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.permissionProvider = permissionProvider;
        this.locationPermissionProvider = locationPermissionProvider;
    }

    public static SessionStoreFactory create(
            AppComponentModule module,
            oi.a_2<Context> contextProvider,
            oi.a_2<UserController> apiProvider,
            oi.a_2<GeofenceSource> configProvider,
            oi.a_2<BluetoothAdapter> bluetoothProvider,
            oi.a_2<PushNotifier> permissionProvider,
            oi.a_2<ActivityLifecycleTracker> locationPermissionProvider) {
        return new SessionStoreFactory(
                module,
                contextProvider,
                apiProvider,
                configProvider,
                bluetoothProvider,
                permissionProvider,
                locationPermissionProvider);
    }

    /**
     * Arguments reach createParamsDecorator in this parameter order. All six dependency types
     * differ, so a swapped argument in get() does not compile.
     */
    public static ParamsDecorator newInstance(
            AppComponentModule module,
            Context context,
            UserController api,
            GeofenceSource config,
            BluetoothAdapter bluetoothAdapter,
            PushNotifier push,
            ActivityLifecycleTracker locationPermissionsState) {
        return gi.g_2.e(module.createParamsDecorator(
                context,
                api,
                config,
                bluetoothAdapter,
                push,
                locationPermissionsState));
    }

    /**
     * Resolves each of the six providers, then asks the module for a ParamsDecorator; nothing is
     * kept between calls.
     */
    @Override
    public ParamsDecorator get() {
        return newInstance(
                module,
                contextProvider.get(),
                apiProvider.get(),
                configProvider.get(),
                bluetoothProvider.get(),
                permissionProvider.get(),
                locationPermissionProvider.get());
    }
}
