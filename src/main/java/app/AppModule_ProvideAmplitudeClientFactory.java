/*
 * Dagger factory whose get() and static provide both return AppModule.provideAmplitude's result.
 * It takes no providers, so only that module method decides whether the same AmplitudeClient comes
 * back each time.
 */
package app;

import com.amplitude.api.AmplitudeClient;
import dagger.internal.Factory;

public final class AppModule_ProvideAmplitudeClientFactory implements Factory<AmplitudeClient> {
  private final AppModule module;

  public AppModule_ProvideAmplitudeClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AmplitudeClient get() {
    return provide(module);
  }

  public static AppModule_ProvideAmplitudeClientFactory create(AppModule module) {
    return new AppModule_ProvideAmplitudeClientFactory(module);
  }

  public static AmplitudeClient provide(AppModule module) {
    return module.provideAmplitude();
  }
}
