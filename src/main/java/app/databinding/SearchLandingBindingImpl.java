/*
 * Binds a search landing screen assembled from included layouts: a searchbar, a spotlight_card,
 * two item_large_header headers and two loading-skeleton layouts, each with its own binding. It
 * holds two variables, an ad placement model and a title, plus five local fields that watch
 * included bindings. Setters and field changes set bits in mDirtyFlags, and invalidateAll and
 * hasPendingBindings also reach every included binding. executeBindings takes the bits, pushes the
 * model, fixed header and hint strings and the title into the included bindings, and then runs
 * each included binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

public class SearchLandingBindingImpl extends SearchLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Fourteen matches the slot count given to mapBindings. Each setIncludes call names the
        // slot of a parent container, the tags of the layouts included in it, the slots their
        // bindings fill and their layout ids. For example, the container in slot 2 gets
        // item_large_header in slot 5 and the merchant skeleton in slot 6.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1, 
            new String[] {"spotlight_card"},
            new int[] {7},
            new int[] {R.layout.spotlight_card});
        includes.setIncludes(2, 
            new String[] {"item_large_header", "merchant_recommender_list_loading_skeleton"},
            new int[] {5, 6},
            new int[] {R.layout.item_large_header,
                            R.layout.merchant_recommender_list_loading_skeleton});
        includes.setIncludes(3, 
            new String[] {"item_large_header", "search_landing_categories_loading_skeleton"},
            new int[] {8, 9},
            new int[] {R.layout.item_large_header,
                            R.layout.search_landing_categories_loading_skeleton});
        includes.setIncludes(4, 
            new String[] {"searchbar"},
            new int[] {10},
            new int[] {R.layout.searchbar});
        // The scroll view and the two lists have ids but no expressions and take the last three
        // slots, 11 to 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 11);
        viewsWithIds.put(R.id.search_landing_merchants_container, 12);
        viewsWithIds.put(R.id.categories_container, 13);
    }
    /**
     * Bit map: 0x1 to 0x10 are the five local fields, 0x20 the model, 0x40 the title and 0x80 a
     * full refresh. 0x100 and 0x200 record which side the model-null test took.
     */
    private long mDirtyFlags = -1L;
    /**
     * The categories header binding from slot 8. Unlike the other included bindings it is held
     * here rather than passed to the superclass.
     */
    @NonNull
    private final app.databinding2.ActionBinding categoryHeader;

    public SearchLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private SearchLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (app.databinding2.ActionBinding) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (app.databinding2.AdPreviewBaseBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (app.databinding2.ShimmerBaseBinding2) bindings[6]
            , (app.databinding2.ShimmerBaseBinding3) bindings[9]
            , (app.databinding.AbstractSearchBarBinding) bindings[10]
            );
        // Marks each included binding as contained by this one, so a rebind requested by an
        // included binding is handled through this binding.
        setContainedBinding(this.adPreviewBinding);
        this.appBarLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.categoryHeader = (app.databinding2.ActionBinding) bindings[8];
        setContainedBinding(this.categoryHeader);
        this.secondLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.shimmerBinding);
        this.thirdLayout.setTag(null);
        setContainedBinding(this.actionBinding);
        setContainedBinding(this.shimmerBinding2);
        setContainedBinding(this.searchBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x80 bit. executeBindings tests 0x80 directly and inside masks
                // 0xa0 and 0xc0, so that one bit drives every write. The included bindings are
                // invalidated as well so their own views refresh in the same pass.
                mDirtyFlags = 0x80L;
        }
        actionBinding.invalidateAll();
        shimmerBinding2.invalidateAll();
        adPreviewBinding.invalidateAll();
        categoryHeader.invalidateAll();
        shimmerBinding.invalidateAll();
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, and it is checked after this binding's own
        // bits.
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerBinding2.hasPendingBindings()) {
            return true;
        }
        if (adPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (categoryHeader.hasPendingBindings()) {
            return true;
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the model and id 46 the title; any other id returns false and nothing is
        // stored.
        if (4 == variableId) {
            setModel((ads.DalsaVioViewModel.AdPlacementUiModel) variable);
        }
        else if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ads.DalsaVioViewModel.AdPlacementUiModel Model) {
        // The field is set before bit 0x20, so the rebind reads the new model;
        // notifyPropertyChanged(4) reports the change to observers.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x40 alone later limits the bind to the actionBinding title write.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of an observed object, 0 to 4. Each handler sets that field's
        // bit when fieldId is 0 and returns true; any other fieldId returns false, and so does any
        // other localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeSpotlightBinding((app.databinding.AbstractSearchBarBinding) object, fieldId);
            case 1 :
                return onChangeCategoryHeaderBinding((app.databinding2.ActionBinding) object, fieldId);
            case 2 :
                return onChangeLoadingSkeletonBinding((app.databinding2.ShimmerBaseBinding3) object, fieldId);
            case 3 :
                return onChangeCategoriesSkeletonBinding((app.databinding2.ShimmerBaseBinding2) object, fieldId);
            case 4 :
                return onChangeSearchBarBinding((app.databinding2.AdPreviewBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpotlightBinding(app.databinding.AbstractSearchBarBinding SpotlightBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCategoryHeaderBinding(app.databinding2.ActionBinding CategoryHeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingSkeletonBinding(app.databinding2.ShimmerBaseBinding3 LoadingSkeletonBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCategoriesSkeletonBinding(app.databinding2.ShimmerBaseBinding2 CategoriesSkeletonBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchBarBinding(app.databinding2.AdPreviewBaseBinding SearchBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelVisibility = 0;
        ads.DalsaVioViewModel.AdPlacementUiModel model = mModel;
        java.lang.String title = mTitle;
        java.lang.String categoryHeaderTitleU = null;
        java.lang.String searchBarQueryU = null;
        boolean modelNull = false;

        // 0xa0 is the model bit 0x20 plus the everything bit 0x80. A null model makes the
        // adPreviewBinding GONE; otherwise it is VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {


                // read model == null
                modelNull = (model) == (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(modelNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model == null ? View.GONE : View.VISIBLE
                modelVisibility = ((modelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The header title and the search hint are fixed resource strings, so they are loaded only
        // on a full refresh and not when the model or title changes.
        if ((dirtyFlags & 0x80L) != 0) {



                categoryHeaderTitleU = getRoot().getResources().getString(R.string.browse_by_category);
                searchBarQueryU = getRoot().getResources().getString(R.string.search_hint_default);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The model is passed on even when null, and the visibility set next then hides the
            // adPreviewBinding.
            this.adPreviewBinding.setAdPreview(model);
            this.adPreviewBinding.getRoot().setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.categoryHeader.setTitle(categoryHeaderTitleU);
            this.searchBinding.setQuery(searchBarQueryU);
        }
        // 0xc0 is the title bit 0x40 plus the full-refresh bit 0x80. Example: after setTitle alone
        // the flags are 0x40, so only this write runs and the header and hint keep their text.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionBinding.setTitle(title);
        }
        // The included bindings run after this binding has set their variables, so their own
        // passes see the values just written.
        executeBindingsOn(actionBinding);
        executeBindingsOn(shimmerBinding2);
        executeBindingsOn(adPreviewBinding);
        executeBindingsOn(categoryHeader);
        executeBindingsOn(shimmerBinding);
        executeBindingsOn(searchBinding);
    }
}
