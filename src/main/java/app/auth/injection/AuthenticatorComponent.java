/*
 * Injects an AuthenticatorService from a CoreComponent. setSettings on the Builder stores the
 * parent and rejects null, and build() refuses to run without it. inject or injectService then
 * binds the parent's UserController to the service through AuthenticatorServiceWiring.
 */
package app.auth.injection;

import static dagger.internal.Preconditions.checkNotNull;

import com.fenrevio.authentication.services.AuthenticatorService;

import app.CoreComponent;
import app.authentication.wiring.AuthenticatorServiceWiring;
import dagger.internal.Preconditions;

public final class AuthenticatorComponent implements ConfigSubcomponent {
  private final CoreComponent appComponent;

  private AuthenticatorComponent(CoreComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static ConfigSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * The user controller is fetched from the parent on each injection and null-checked first, so a
   * null result throws NullPointerException before bindListener is called.
   */
  private AuthenticatorService injectAuthenticator(AuthenticatorService instance) {
    AuthenticatorServiceWiring.bindListener(instance, checkNotNull(appComponent.getUserController()));
    return instance;
  }

  @Override
  public void inject(Object instance) {
    injectService((AuthenticatorService) instance);
  }

  public void injectService(AuthenticatorService service) {
    injectAuthenticator(service);
  }

  private static final class Builder implements ConfigSubcomponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder setSettings(CoreComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ConfigSubcomponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new AuthenticatorComponent(appComponent);
    }
  }
}
