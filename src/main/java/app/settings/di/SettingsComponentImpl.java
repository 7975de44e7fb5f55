/*
 * Builds a settings injector from an AppComponent and uses it to fill a SettingsFragment. The
 * AppComponent must be supplied through the builder before build(). The constructor then wires
 * providers that fetch services from it on demand. PushPrefs is created once per component and
 * shared. The notification settings view model is built from four providers. Each injection hands
 * the fragment a ViewModelFactory backed by a one-entry map, plus the app's location permissions.
 */
package app.settings.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics.PageInfoProvider;
import app.braze.BrazeController;
import app.di.component.AppComponent;
import app.notifications.NotificationSettingsViewModel;
import notifications.NotificationSettingsViewModelFactory;
import push.PushNotifier;
import ui.BaseFragmentInjector;
import app.core2.ViewModelFactory;

import com.fenrevio.core.preferences.PushPrefs;
import com.fenrevio.core.preferences.PushPrefsFactory;
import com.zenviren.fenrevio.settings.ui.SettingsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponent appComponent;
    /**
     * Yields NotificationSettingsViewModel instances and is the only value placed in
     * viewModelMap().
     */
    private Provider<NotificationSettingsViewModel> viewModelFactoryProvider;
    private Provider<Application> appProvider;
    private Provider<PushNotifier> pushNotifierProvider;
    private Provider<PushPrefs> pushPrefsProvider;
    private Provider<BrazeController> brazeControllerProvider;
    private Provider<PageInfoProvider> pageInfoProvider;

    public static SettingsComponent.Builder builder() {
        return new Builder();
    }

    private SettingsComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(appComponent);
    }

    /**
     * The four providers must be assigned before the last step, because create() receives whatever
     * these fields hold at that moment.
     */
    private void initialize(final AppComponent appComponent) {
        // These adapters query AppComponent only when get() is called, not here, so construction
        // does no lookups.
        this.pushNotifierProvider = new PushNotifierProvider(appComponent);
        this.appProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes the first get() build PushPrefs from the Application and reuse it on
        // later calls.
        this.pushPrefsProvider = DoubleCheck.provider(PushPrefsFactory.create(this.appProvider));
        this.brazeControllerProvider = new BrazeControllerProvider(appComponent);
        this.pageInfoProvider = new PageInfoProviderProvider(appComponent);
        this.viewModelFactoryProvider = NotificationSettingsViewModelFactory.create(this.pushNotifierProvider, this.pushPrefsProvider, this.brazeControllerProvider, this.pageInfoProvider);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // A new ViewModelFactory and map are built on each injection, but they wrap the same
        // shared view model provider.
        BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
        // checkNotNullFromComponent throws NullPointerException if the app component returns null
        // here, so injection fails rather than storing null.
        BaseFragmentInjector.injectLocationAccess(instance, Preconditions.checkNotNullFromComponent(this.appComponent.locationPermissions()));
        return instance;
    }

    /**
     * Only NotificationSettingsViewModel is a key, so any other view model class has no entry in
     * this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        // raw cast widens the view model provider to the map's value type
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NotificationSettingsViewModel.class, (Provider) this.viewModelFactoryProvider);
    }

    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModelMap());
    }

    @Override
    public void inject(Object target) {
        // The cast throws ClassCastException for any target that is not a SettingsFragment.
        inject((SettingsFragment) target);
    }

    public void inject(SettingsFragment target) {
        injectSettingsFragment(target);
    }

    private static final class Builder implements SettingsComponent.Builder {
        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected immediately with NullPointerException, so build() never sees an
            // explicitly nulled value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SettingsComponent build() {
            // Throws IllegalStateException if appComponent(...) was never called, before any
            // provider is wired.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new SettingsComponentImpl(this.appComponent);
        }
    }

    /**
     * Like the three adapters below, this one caches nothing, so every get() calls the
     * AppComponent accessor again and throws NullPointerException on a null result.
     */
    private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
        private final AppComponent appComponent;

        PageInfoProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PageInfoProvider get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.pageInfoProvider());
        }
    }

    private static final class BrazeControllerProvider implements Provider<BrazeController> {
        private final AppComponent appComponent;

        BrazeControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BrazeController get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.brazeController());
        }
    }

    private static final class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.application());
        }
    }

    private static final class PushNotifierProvider implements Provider<PushNotifier> {
        private final AppComponent appComponent;

        PushNotifierProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PushNotifier get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.pushNotifier());
        }
    }
}
