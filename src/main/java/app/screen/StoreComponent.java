package app.screen;

import app.CoreComponent;

import com.fenrevio.store.ui.StoreFragment;
import com.fenrevio.store.ui.StoreOfferListFragment;

/** The store page's component: it fills the store fragment and the fragments of its offer tabs. */
public interface StoreComponent {
  void injectMembers(StoreFragment fragment);

  void injectInto(StoreOfferListFragment fragment);

  static Builder builder() {
    return DaggerStoreComponent.builder();
  }

  interface Builder {
    Builder withArgs(CoreComponent coreComponent);

    StoreComponent build();
  }
}
