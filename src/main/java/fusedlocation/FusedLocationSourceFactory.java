/*
 * Supplies a FusedLocationSource built from a Context and a LocationRequest, both taken from their
 * providers on each get().
 */
package fusedlocation;

import android.content.Context;
import com.google.android.gms.location.LocationRequest;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.FusedLocationSource;

public final class FusedLocationSourceFactory implements Factory<FusedLocationSource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRequest> locationRequestProvider;

  public FusedLocationSourceFactory(Provider<Context> contextProvider, Provider<LocationRequest> locationRequestProvider) {
    this.contextProvider = contextProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  @Override
  public FusedLocationSource get() {
    // Both providers are asked again on every call, so each source gets whatever context and
    // request they give at that moment, and no source is shared between calls.
    return provide(contextProvider.get(), locationRequestProvider.get());
  }

  public static FusedLocationSourceFactory create(Provider<Context> contextProvider, Provider<LocationRequest> locationRequestProvider) {
    return new FusedLocationSourceFactory(contextProvider, locationRequestProvider);
  }

  /**
   * Usable without providers when the caller already holds the context and the request.
   */
  public static FusedLocationSource provide(Context context, LocationRequest locationRequest) {
    return new FusedLocationSource(context, locationRequest);
  }
}
