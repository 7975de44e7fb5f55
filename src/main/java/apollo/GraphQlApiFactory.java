/*
 * Dagger factory that turns an ApolloClient into the ElteTraApi through the module's
 * createGraphQlService. The module is fixed when the factory is made, while the client is taken
 * from its provider on every get(), so each call builds a service over whatever client that
 * provider returns.
 */
package apollo;

import app.apollo.ApolloClientFactory;
import app.request.ElteTraApi;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GraphQlApiFactory implements Factory<ElteTraApi> {
  private final ApolloClientFactory module;

  private final Provider<ApolloClient> apolloClientProvider;

  public GraphQlApiFactory(ApolloClientFactory module, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ElteTraApi get() {
    return provide(module, apolloClientProvider.get());
  }

  public static GraphQlApiFactory create(ApolloClientFactory module, Provider<ApolloClient> apolloClientProvider) {
    return new GraphQlApiFactory(module, apolloClientProvider);
  }

  public static ElteTraApi provide(ApolloClientFactory module, ApolloClient apolloClient) {
    return module.createGraphQlService(apolloClient);
  }
}
