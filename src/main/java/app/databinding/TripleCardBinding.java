/*
 * Abstract binding holding three card bindings of type SimpleBaseBinding; its constructor only
 * stores the three references. FavoritesMgmtStoreBinding uses this type for each of its four
 * skeleton rows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding2.SimpleBaseBinding;

public abstract class TripleCardBinding extends ViewDataBinding  {

    @NonNull
    public final SimpleBaseBinding cardOne;
    @NonNull
    public final SimpleBaseBinding cardTwo;
    @NonNull
    public final SimpleBaseBinding cardThree;

    protected TripleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleBaseBinding cardOne, SimpleBaseBinding cardTwo, SimpleBaseBinding cardThree
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
    }

}
