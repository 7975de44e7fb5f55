package prefs;

import android.app.Application;
import com.fenrevio.authentication.data.OnboardingPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingPrefsFactory implements Factory<OnboardingPrefs> {
  private final Provider<Application> applicationProvider;

  public OnboardingPrefsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingPrefs get() {
    return newInstance(applicationProvider.get());
  }

  public static OnboardingPrefsFactory create(Provider<Application> applicationProvider) {
    return new OnboardingPrefsFactory(applicationProvider);
  }

  public static OnboardingPrefs newInstance(Application application) {
    return new OnboardingPrefs(application);
  }
}
