/*
 * Assembles the dependencies for PrintableOfferActivity from a CoreComponent. initialize builds a
 * PageInfoProvider adapter and an OfferImageViewModel provider on top of it. Each inject then
 * gives the activity a new ViewModelFactory whose map holds that one view model, plus the tracker
 * read from CoreComponent. Instances come only through builder(), which requires a CoreComponent.
 */
package app.offerdetails.injection;

import androidx.lifecycle.ViewModel;

import app.CoreComponent;
import analytics.PageInfoProvider;
import app.core2.ViewModelFactory;
import app.injection.viewmodels.OfferImageViewModel;
import app.injection.viewmodels.SearchFactory;
import app.offerdetails.PrintableOfferActivityMembers;

import com.zenviren.fenrevio.offerdetails.ui.PrintableOfferActivity;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerPrintableOfferComponent implements PrintableOfferComponent {
  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<OfferImageViewModel> offerImageViewModelProvider;

  private final CoreComponent appComponent;

  private DaggerPrintableOfferComponent(CoreComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // The two provider fields stay null until this runs, so it must finish before any inject.
    initialize(appComponentParam);
  }

  public static PrintableOfferComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final CoreComponent appComponentParam) {
    this.pageInfoProvider = new SessionProvider(appComponentParam);
    // SearchFactory takes the page-info adapter assigned on the line above, which has to come
    // first. The result is unscoped, so each get yields a new OfferImageViewModel.
    this.offerImageViewModelProvider = SearchFactory.create(pageInfoProvider);
  }

  private PrintableOfferActivity injectActivity(PrintableOfferActivity instance) {
    // Each injection builds a new factory. The tracker is checked for null and throws
    // NullPointerException if CoreComponent returns none.
    PrintableOfferActivityMembers.injectViewModelFactory(instance, viewModelFactory());
    PrintableOfferActivityMembers.injectApptentiveTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactoryMap(
      ) {
    // A singleton map, so the factory can supply only OfferImageViewModel.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(OfferImageViewModel.class, (Provider) offerImageViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelFactoryMap());
  }

  @Override
  public void inject(Object anActivity) {
    // Throws ClassCastException for anything but PrintableOfferActivity.
    inject((PrintableOfferActivity) anActivity);
  }

  public void inject(PrintableOfferActivity anActivity) {
    injectActivity(anActivity);
  }

  private static final class Builder implements PrintableOfferComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder appComponent(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PrintableOfferComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DaggerPrintableOfferComponent(appComponent);
    }
  }

  /**
   * Calls CoreComponent on every get without caching.
   */
  private static final class SessionProvider implements Provider<PageInfoProvider> {
    private final CoreComponent appComponent;

    SessionProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }
}
