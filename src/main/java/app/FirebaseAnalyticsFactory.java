/*
 * Dagger factory for FirebaseAnalytics. It takes a Context from its provider and hands it to
 * AppModule.provideFirebaseAnalytics, and the static provide() makes the same call directly.
 */
package app;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Asks the context provider and the module again on every get(), and this class caches
    // nothing.
    return provide(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provide(AppModule module, Context context) {
    return module.provideFirebaseAnalytics(context);
  }
}
