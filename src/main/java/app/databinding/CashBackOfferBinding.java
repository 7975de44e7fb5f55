/*
 * Base holder for a cash-back offer layout. It exposes the button that shows the offer text and
 * declares the query setter whose value becomes that text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CashBackOfferBinding extends ViewDataBinding {

    protected String mShopCopy;
    public final MaterialButton button;

    protected CashBackOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cartActivatedIv, TextView cboActivatedDescTv, TextView cboActivatedTv, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * The implementation stores the value in mShopCopy, marks it dirty and schedules a rebind, so
     * the button text changes only on the next binding pass.
     */
    public abstract void setQuery(String query);
}
