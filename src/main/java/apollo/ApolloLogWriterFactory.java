/*
 * Dagger factory that yields an ApolloClient built by the ApolloClientFactory module from a
 * Context, an OkHttpClient and the EnvironmentManager. get() resolves the three providers in that
 * order on every call and passes them with the module to provide, which returns
 * createApolloClient's result unchanged. Any caching of the client lies with the module or the
 * component.
 */
package apollo;

import android.content.Context;
import app.apollo.ApolloClientFactory;
import app.environment.EnvironmentManager;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApolloLogWriterFactory implements Factory<ApolloClient> {
  /**
   * The module is held directly rather than through a Provider, so every get() uses the same
   * ApolloClientFactory object.
   */
  private final ApolloClientFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EnvironmentManager> envManagerProvider;

  public ApolloLogWriterFactory(ApolloClientFactory module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentManager> envManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.envManagerProvider = envManagerProvider;
  }

  @Override
  public ApolloClient get() {
    return provide(module, contextProvider.get(), httpClientProvider.get(), envManagerProvider.get());
  }

  public static ApolloLogWriterFactory create(ApolloClientFactory module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentManager> envManagerProvider) {
    return new ApolloLogWriterFactory(module, contextProvider, httpClientProvider, envManagerProvider);
  }

  public static ApolloClient provide(ApolloClientFactory module, Context context, OkHttpClient httpClient, EnvironmentManager envManager) {
    return module.createApolloClient(context, httpClient, envManager);
  }
}
