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
public final class SessionStoreFactory implements dagger.internal.Factory<ParamsDecorator> {
    private final AppComponentModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<UserController> apiProvider;
    private final javax.inject.Provider<GeofenceSource> configProvider;
    private final javax.inject.Provider<BluetoothAdapter> bluetoothProvider;
    private final javax.inject.Provider<PushNotifier> permissionProvider;
    private final javax.inject.Provider<ActivityLifecycleTracker> locationPermissionProvider;

    public SessionStoreFactory(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<UserController> apiProvider,
            javax.inject.Provider<GeofenceSource> configProvider,
            javax.inject.Provider<BluetoothAdapter> bluetoothProvider,
            javax.inject.Provider<PushNotifier> permissionProvider,
            javax.inject.Provider<ActivityLifecycleTracker> locationPermissionProvider) {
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
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<UserController> apiProvider,
            javax.inject.Provider<GeofenceSource> configProvider,
            javax.inject.Provider<BluetoothAdapter> bluetoothProvider,
            javax.inject.Provider<PushNotifier> permissionProvider,
            javax.inject.Provider<ActivityLifecycleTracker> locationPermissionProvider) {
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
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createParamsDecorator(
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
