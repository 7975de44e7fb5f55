/*
 * Abstract base for bindings that take a pair of strings as their entries variable. It declares
 * setEntries and a protected field where that pair can be kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class EntryListBaseBinding extends ViewDataBinding  {
    protected Pair<String, String> entries;

    protected EntryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setEntries(@Nullable Pair<String, String> Entries);

}
