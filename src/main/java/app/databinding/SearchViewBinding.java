/*
 * Binds a search bar whose hint comes from a query string. setQuery stores the string in the
 * inherited query field and sets a dirty bit. executeBindings later sets the hint to that string,
 * or to the default hint resource when the string is null. The views are handed to the superclass
 * constructor, and container and searchView are read back from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenviren.fenrevio.R;

public class SearchViewBinding extends AbstractSearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the container root and slot 1 the search view, both located by binding tag. The
     * card and click target come from these ids.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.search_card, 2);
        viewsWithIds.put(R.id.search_view_click_target, 3);
    }

    public SearchViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SearchViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MaterialCardView) bindings[2]
            , (SearchView) bindings[1]
            , (FrameLayout) bindings[3]
            );
        // Clears the binding tags on the two tag-located views once mapBindings is done.
        this.container.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String query = this.query;
        java.lang.String query2 = null;
        // query != null
        boolean queryJavaLangObjectNullBoolean = false;

        // 0x3 is query (0x1) or invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // read query != null
            queryJavaLangObjectNullBoolean = (query) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (queryJavaLangObjectNullBoolean) {
                        // 0x8 marks query != null and 0x4 marks query == null for the rest of this
                        // pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read query != null ? query : @string/search_hint_default
            query2 = ((queryJavaLangObjectNullBoolean) ? (query) : (searchView.getResources().getString(R.string.search_hint_default)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the hint changes here; the search view's typed query text is left as it is.
            this.searchView.setQueryHint((query2));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setQuery notifies with. Other ids return false.
        if (47 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(String Query) {
        this.query = Query;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the invalidate-all bit, which the 0x3 mask covers, so the
            // hint is recomputed from the current query.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setQuery and invalidateAll schedule work.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): query
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): query == null
        flag 3 (0x8L): query != null
    flag mapping end*/
}
