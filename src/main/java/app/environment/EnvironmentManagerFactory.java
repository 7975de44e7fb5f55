/*
 * Dagger factory that produces an EnvironmentManager by handing a context, a build flag and prefs,
 * each pulled from its provider, to the module's createEnvironmentManager.
 */
package app.environment;

import android.content.Context;

import com.fenrevio.core.externalservices.EnvironmentPrefs;

import app.geo.AlwaysEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final EnvironmentModule module;

  private final Provider<Context> context;

  private final Provider<AlwaysEnabled> buildInfo;

  private final Provider<EnvironmentPrefs> prefs;

  public EnvironmentManagerFactory(EnvironmentModule module, Provider<Context> context,
      Provider<AlwaysEnabled> buildInfo, Provider<EnvironmentPrefs> prefs) {
    this.module = module;
    this.context = context;
    this.buildInfo = buildInfo;
    this.prefs = prefs;
  }

  @Override
  public EnvironmentManager get() {
    // Each get() reads all three providers again and asks the module again; this class keeps no
    // instance between calls.
    return provideManager(module, context.get(), buildInfo.get(), prefs.get());
  }

  public static EnvironmentManagerFactory create(EnvironmentModule module,
      Provider<Context> context, Provider<AlwaysEnabled> buildInfo,
      Provider<EnvironmentPrefs> prefs) {
    return new EnvironmentManagerFactory(module, context, buildInfo, prefs);
  }

  public static EnvironmentManager provideManager(EnvironmentModule module, Context context,
      AlwaysEnabled buildInfo, EnvironmentPrefs prefs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // manager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.createEnvironmentManager(context, buildInfo, prefs));
  }
}
