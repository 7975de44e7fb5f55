/*
 * Abstract binding for the favorites empty-state layout. It exposes the search button and a static
 * bind for a view already inflated from that layout; bind uses the default binding component and
 * delegates to bindComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public abstract class FavoritesEmptyStateBinding extends ViewDataBinding{
    @NonNull
    public final MaterialButton searchBtn;
    protected FavoritesEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyFaveDescription
        , TextView emptyFaveTitle
        , ImageView ivEmptyFave
        , MaterialButton searchBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBtn = searchBtn;
    }
    @NonNull
    public static FavoritesEmptyStateBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoritesEmptyStateBinding bindComponent(View view, Object bindingComponent) {
        // Casts whatever ViewDataBinding.bind produces for the favorites_management_empty_state
        // layout id to this type, so the view must come from that layout.
        return (FavoritesEmptyStateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.favorites_management_empty_state);
    }
}
