/*
 * Seven values are held: the module and six providers for a Context, UserController,
 * GeofenceSource, BluetoothAdapter, PushNotifier and ActivityLifecycleTracker. get() resolves the
 * six providers in a fixed order and passes them through newInstance to
 * AppComponentModule.createParamsDecorator. Only the module's result is null-checked. No state is
 * kept between calls, so each get() queries every provider again and runs the module again.
 */
package app.di3;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.ActivityLifecycleTracker;
import app.geofence.GeofenceSource;
import push.PushNotifier;
import user.UserController;

/**
 * Supplies the ParamsDecorator that AnalyticsFactory takes as an input.
 */
public final class SessionStoreFactory implements dagger.internal.Factory<ParamsDecorator> {
    private final AppComponentModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<UserController> userControllerProvider;
    private final javax.inject.Provider<GeofenceSource> geofenceSourceProvider;
    /**
     * Its value reaches createParamsDecorator without any check in this class, so whether a null
     * adapter is acceptable is decided by the module.
     */
    private final javax.inject.Provider<BluetoothAdapter> bluetoothProvider;
    private final javax.inject.Provider<PushNotifier> pushNotifierProvider;
    private final javax.inject.Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    /**
     * The constructor only assigns fields; no provider is queried until get().
     */
    public SessionStoreFactory(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<UserController> userControllerProvider,
            javax.inject.Provider<GeofenceSource> geofenceSourceProvider,
            javax.inject.Provider<BluetoothAdapter> bluetoothProvider,
            javax.inject.Provider<PushNotifier> pushNotifierProvider,
            javax.inject.Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userControllerProvider = userControllerProvider;
        this.geofenceSourceProvider = geofenceSourceProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.pushNotifierProvider = pushNotifierProvider;
        this.activityLifecycleTrackerProvider = activityLifecycleTrackerProvider;
    }

    /**
     * Static equivalent of the constructor; each call yields a separate factory over the same
     * providers.
     */
    public static SessionStoreFactory create(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<UserController> userControllerProvider,
            javax.inject.Provider<GeofenceSource> geofenceSourceProvider,
            javax.inject.Provider<BluetoothAdapter> bluetoothProvider,
            javax.inject.Provider<PushNotifier> pushNotifierProvider,
            javax.inject.Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider) {
        return new SessionStoreFactory(
                module,
                contextProvider,
                userControllerProvider,
                geofenceSourceProvider,
                bluetoothProvider,
                pushNotifierProvider,
                activityLifecycleTrackerProvider);
    }

    /**
     * The six inputs are handed over in createParamsDecorator's parameter order without being
     * checked; the returned decorator alone goes through checkNotNullFromProvides.
     */
    public static ParamsDecorator newInstance(
            AppComponentModule module,
            Context context,
            UserController userController,
            GeofenceSource geofenceSource,
            BluetoothAdapter bluetoothAdapter,
            PushNotifier pushNotifier,
            ActivityLifecycleTracker activityLifecycleTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createParamsDecorator(
                context,
                userController,
                geofenceSource,
                bluetoothAdapter,
                pushNotifier,
                activityLifecycleTracker));
    }

    @Override
    public ParamsDecorator get() {
        // Every provider is resolved before the module runs, so an exception from any one of them
        // aborts the call before a decorator is created.
        return newInstance(
                module,
                contextProvider.get(),
                userControllerProvider.get(),
                geofenceSourceProvider.get(),
                bluetoothProvider.get(),
                pushNotifierProvider.get(),
                activityLifecycleTrackerProvider.get());
    }
}
