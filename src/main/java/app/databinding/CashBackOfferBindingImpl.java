/*
 * Binds a cash-back layout whose only dynamic value is the button text. setQuery stores the value
 * and sets a dirty bit. Later the framework calls executeBindings, which takes and clears the bits
 * under the object lock, formats a string resource with the value and writes the result to the
 * button. The constructor's invalidateAll forces the first such pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CashBackOfferBindingImpl extends CashBackOfferBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root and slot 1 the button,
     * which has no entry here and is located through its binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cart_activated_iv, 2);
        viewsWithIds.put(R.id.cbo_activated_tv, 3);
        viewsWithIds.put(R.id.cbo_activated_desc_tv, 4);
    }
    // views
    private final ConstraintLayout root;

    public CashBackOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a five-slot array (root, button and the three
        // ids above), which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CashBackOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the button once mapBindings has located them.
        this.root.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit, so the first
        // executeBindings writes the button text.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets bits that survive into the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String shopCopy = this.mShopCopy;
        java.lang.String javaLangStringFormatButtonGetResourcesGetStringR_string_cash_back_offer_shop_CopyShopCopy = null;

        // 0x3 is shop copy (0x1) or invalidate all (0x2), and either one rebuilds the text. For
        // example, after setQuery the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the resource is
        // formatted again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read button.getResources().getString(R.string.cash_back_offer_shop_copy)
                java.lang.String buttonGetResourcesGetString2 = button.getResources().getString(R.string.cash_back_offer_shop_copy);

            // read String.format(button.getResources().getString(R.string.cash_back_offer_shop_copy), shopCopy)
            javaLangStringFormatButtonGetResourcesGetStringR_string_cash_back_offer_shop_CopyShopCopy = java.lang.String.format(buttonGetResourcesGetString2, shopCopy);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // button already shows.
            TextViewBindingAdapter.setText(this.button, javaLangStringFormatButtonGetResourcesGetStringR_string_cash_back_offer_shop_CopyShopCopy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (37 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(String Query) {
        // The value is stored as given, null included, and is only used at the next pass as the
        // format argument.
        this.mShopCopy = Query;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches, then asks for a rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, which includes the time before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending shop-copy bit is dropped. The 0x3 mask in
            // executeBindings still covers this bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark this binding dirty.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): shop copy
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
