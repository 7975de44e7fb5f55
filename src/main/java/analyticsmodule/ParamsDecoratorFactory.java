package analyticsmodule;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import app.ActivityLifecycleTracker;
import app.di3.AppComponentModule;
import app.di3.ParamsDecorator;
import app.geofence.GeofenceSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.PushNotifier;
import user.UserController;

public final class ParamsDecoratorFactory implements Factory<ParamsDecorator> {
  private final AppComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<GeofenceSource> geofenceSourceProvider;

  private final Provider<BluetoothAdapter> adapterProvider;

  private final Provider<PushNotifier> notificationsProvider;

  private final Provider<ActivityLifecycleTracker> lifecycleTrackerProvider;

  public ParamsDecoratorFactory(AppComponentModule module, Provider<Context> contextProvider, Provider<UserController> userControllerProvider, Provider<GeofenceSource> geofenceSourceProvider, Provider<BluetoothAdapter> adapterProvider, Provider<PushNotifier> notificationsProvider, Provider<ActivityLifecycleTracker> lifecycleTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userControllerProvider = userControllerProvider;
    this.geofenceSourceProvider = geofenceSourceProvider;
    this.adapterProvider = adapterProvider;
    this.notificationsProvider = notificationsProvider;
    this.lifecycleTrackerProvider = lifecycleTrackerProvider;
  }

  @Override
  public ParamsDecorator get() {
    return provide(module, contextProvider.get(), userControllerProvider.get(), geofenceSourceProvider.get(), adapterProvider.get(), notificationsProvider.get(), lifecycleTrackerProvider.get());
  }

  public static ParamsDecoratorFactory create(AppComponentModule module, Provider<Context> contextProvider, Provider<UserController> userControllerProvider, Provider<GeofenceSource> geofenceSourceProvider, Provider<BluetoothAdapter> adapterProvider, Provider<PushNotifier> notificationsProvider, Provider<ActivityLifecycleTracker> lifecycleTrackerProvider) {
    return new ParamsDecoratorFactory(module, contextProvider, userControllerProvider, geofenceSourceProvider, adapterProvider, notificationsProvider, lifecycleTrackerProvider);
  }

  public static ParamsDecorator provide(AppComponentModule module, Context context, UserController userController, GeofenceSource geofenceSource, BluetoothAdapter adapter, PushNotifier notifications, ActivityLifecycleTracker lifecycleTracker) {
    return module.createParamsDecorator(context, userController, geofenceSource, adapter, notifications, lifecycleTracker);
  }
}
