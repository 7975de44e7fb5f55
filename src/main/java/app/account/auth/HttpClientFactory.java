/*
 * Supplies a Device that AuthModule.createDeviceIdProvider builds from the Context.
 * RepositoryFactory passes a Device into the user store as its last argument.
 */
package app.account.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.util.Device;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<Device> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public HttpClientFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Device get() {
    return provideHttpClient(module, contextProvider.get());
  }

  public static HttpClientFactory create(AuthModule module, Provider<Context> contextProvider) {
    return new HttpClientFactory(module, contextProvider);
  }

  public static Device provideHttpClient(AuthModule instance, Context context) {
    // Throws NullPointerException if createDeviceIdProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDeviceIdProvider(context));
  }
}
