package app.braze;

import android.content.Context;

import com.braze.Braze;

import app.callbacks.AuthController;
import dagger.internal.Factory;
import push.PushNotifier;
import javax.inject.Provider;
import user.UserController;

/**
 * The field names do not follow the types: eventsProvider supplies the UserController and
 * profileProvider the AuthController.
 */
public final class BrazeTrackerFactory implements Factory<BrazeController> {
  private final Provider<Braze> brazeProvider;

  private final Provider<UserController> eventsProvider;

  private final Provider<AuthController> profileProvider;

  private final Provider<PushNotifier> identityProvider;

  private final Provider<Context> contextProvider;

  public BrazeTrackerFactory(Provider<Braze> brazeProvider, Provider<UserController> eventsProvider,
      Provider<AuthController> profileProvider, Provider<PushNotifier> identityProvider,
      Provider<Context> contextProvider) {
    this.brazeProvider = brazeProvider;
    this.eventsProvider = eventsProvider;
    this.profileProvider = profileProvider;
    this.identityProvider = identityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeController get() {
    // Each call asks every provider again and builds a new BrazeController. Arguments go in the
    // order newInstance expects: Braze, UserController, AuthController, PushNotifier, Context.
    return newInstance(brazeProvider.get(), eventsProvider.get(), profileProvider.get(), identityProvider.get(), contextProvider.get());
  }

  public static BrazeTrackerFactory create(Provider<Braze> brazeProvider,
      Provider<UserController> eventsProvider, Provider<AuthController> profileProvider,
      Provider<PushNotifier> identityProvider, Provider<Context> contextProvider) {
    return new BrazeTrackerFactory(brazeProvider, eventsProvider, profileProvider, identityProvider, contextProvider);
  }

  public static BrazeController newInstance(Braze braze, UserController events,
      AuthController profile, PushNotifier identity, Context context) {
    return new BrazeController(braze, events, profile, identity, context);
  }
}
