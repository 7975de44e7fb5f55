/*
 * Builds BrazeController objects for a Dagger-style injection graph. The constructor stores five
 * Provider fields, and each get() call takes one value from every provider and hands them to
 * newInstance, which calls the BrazeController constructor. create is a static alternative to the
 * constructor. newInstance lets a caller that already holds the five dependencies skip the
 * providers.
 */
package app.braze;

import android.content.Context;

import com.braze.Braze;

import app.callbacks.AuthController;
import dagger.internal.Factory;
import push.PushNotifier;
import javax.inject.Provider;
import user.UserController;

public final class BrazeTrackerFactory implements Factory<BrazeController> {
  private final Provider<Braze> brazeProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<PushNotifier> pushNotifierProvider;

  private final Provider<Context> contextProvider;

  public BrazeTrackerFactory(Provider<Braze> brazeProvider, Provider<UserController> userControllerProvider,
      Provider<AuthController> authControllerProvider, Provider<PushNotifier> pushNotifierProvider,
      Provider<Context> contextProvider) {
    this.brazeProvider = brazeProvider;
    this.userControllerProvider = userControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.pushNotifierProvider = pushNotifierProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeController get() {
    // Every provider is asked again on each call, so whether the Braze instance, the controllers
    // and the Context are shared or fresh depends on the providers supplied. The argument order
    // here must match newInstance and the BrazeController constructor.
    return newInstance(brazeProvider.get(), userControllerProvider.get(), authControllerProvider.get(), pushNotifierProvider.get(), contextProvider.get());
  }

  public static BrazeTrackerFactory create(Provider<Braze> brazeProvider,
      Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider,
      Provider<PushNotifier> pushNotifierProvider, Provider<Context> contextProvider) {
    return new BrazeTrackerFactory(brazeProvider, userControllerProvider, authControllerProvider, pushNotifierProvider, contextProvider);
  }

  public static BrazeController newInstance(Braze braze, UserController userController,
      AuthController authController, PushNotifier pushNotifier, Context context) {
    return new BrazeController(braze, userController, authController, pushNotifier, context);
  }
}
