/*
 * Supplies a NotificationManagerCompat to Dagger. get() resolves the context provider, and
 * newInstance passes the context to BrazeProvider.notificationManager. A null result is rejected
 * by checkNotNullFromProvides, which throws instead of injecting null.
 */
package app.braze2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  @Override
  public NotificationManagerCompat get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerCompat newInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(BrazeProvider.notificationManager(context));
  }
}
