/*
 * Dagger factory that returns AppModule.provideBluetoothAdapter's result on every get(). It has no
 * inputs beyond the module it was built with and keeps no adapter of its own.
 */
package app;

import android.bluetooth.BluetoothAdapter;
import dagger.internal.Factory;

public final class AppModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final AppModule module;

  public AppModule_ProvideBluetoothAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    return provide(module);
  }

  public static AppModule_ProvideBluetoothAdapterFactory create(AppModule module) {
    return new AppModule_ProvideBluetoothAdapterFactory(module);
  }

  public static BluetoothAdapter provide(AppModule module) {
    return module.provideBluetoothAdapter();
  }
}
