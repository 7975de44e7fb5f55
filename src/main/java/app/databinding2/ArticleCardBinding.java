/*
 * Binds a card whose title text and icon come from an OfferAdUiModel and whose container
 * visibility comes from a Boolean flag. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and writes
 * only the views whose inputs changed. Bit 0x1 tracks the item, 0x2 the flag and 0x4 a full
 * refresh from invalidateAll, so the item branch tests 0x5 and the flag branch tests 0x6. The
 * views and the item and flag fields live in the CardItemBinding superclass, and the constructor
 * ends with invalidateAll so that the first pass writes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.AppColors;
import app.BindingIds;
import app.ViewIds;
import app.database.di.OfferAdUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds an OfferAdUiModel to the title and icon, and a Boolean flag to the container's visibility.
 * item, flag and the views are inherited.
 */
public class ArticleCardBinding extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card view is found by its view id rather than by a binding tag, and it lands in slot
        // 3 of the array that mapBindings returns.
        sViewsWithIds.put(ViewIds.card, 3);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4. The
     * field is only touched inside synchronized blocks, so a setter's bit cannot be lost between
     * the read and the clear in executeBindings.
     */
    private long dirtyFlags = -1;

    public ArticleCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an array of 4 slots, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its variable id and returns false for ids this layout does not
        // declare. A value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((OfferAdUiModel) variable);
        }
        else if (BindingIds.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OfferAdUiModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change, and requestRebind schedules a pass instead
        // of running one now.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.flag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OfferAdUiModel item = this.item;
        final Boolean flag = this.flag;

        int itemMerchantDynamicLogoViewsGONEViewsVISIBLE = 0;
        int flagAndFlagContainerVISIBLEContainerINVISIBLE = 0;
        java.lang.String itemAnchorText = null;
        java.lang.String itemMerchantDynamicLogo = null;
        boolean itemMerchantDynamicLogoNull = false;
        boolean flagAndFlagContainer;
        boolean flag_;

        // Runs when the item changed or on a full refresh. A null item leaves both strings null,
        // which clears the title and makes the icon GONE. An item with a non-null logo URL makes
        // the icon VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.anchorText
                    itemAnchorText = item.getAnchorText();
                    // read item.merchantDynamicLogo
                    itemMerchantDynamicLogo = item.getMerchantDynamicLogo();
                }


                // read item.merchantDynamicLogo == null
                itemMerchantDynamicLogoNull = (itemMerchantDynamicLogo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemMerchantDynamicLogoNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.merchantDynamicLogo == null ? View.GONE : View.VISIBLE
                itemMerchantDynamicLogoViewsGONEViewsVISIBLE = ((itemMerchantDynamicLogoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null flag into false. An unset flag therefore makes the container
        // INVISIBLE, which keeps its layout space, while true shows it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(flag)
                flag_ = androidx.databinding.ViewDataBinding.safeUnbox(flag);


                flagAndFlagContainer = (flag_) ? (true) : (false);
            if((dirtyFlags & 0x6L) != 0) {
                if(flagAndFlagContainer) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(flag) ? View.VISIBLE : View.INVISIBLE
                flagAndFlagContainerVISIBLEContainerINVISIBLE = ((flagAndFlagContainer) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The container is written only for flag changes and full refreshes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setVisibility(flagAndFlagContainerVISIBLEContainerINVISIBLE);
        }
        // Title, icon visibility and image load all key on the item bits, so a change to the flag
        // alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemAnchorText);
            this.iconView.setVisibility(itemMerchantDynamicLogoViewsGONEViewsVISIBLE);
            // The logo URL goes into two argument slots and the drawable resolved from
            // AppColors.placeholderColor into two others. A null URL is still passed through after
            // the icon has been set GONE.
            ImageLoadingAdapters.loadSizedImage(this.iconView, itemMerchantDynamicLogo, itemMerchantDynamicLogo, AppCompatResources.getDrawable(this.iconView.getContext(), AppColors.placeholderColor), null, AppCompatResources.getDrawable(this.iconView.getContext(), AppColors.placeholderColor), 0.0f, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including bits set by setters since the
            // last pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which both branch masks (0x5 and 0x6) include,
            // so the next pass rewrites every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }

    @SuppressWarnings("unchecked")
    private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the icon, 2 the title and 3 the card found by id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, and setRootTag links the root
        // back to this binding.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view.
        invalidateAll();
    }

}
