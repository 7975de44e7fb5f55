/*
 * Binds a label string and a loading flag onto a FrameLayout that holds a text view and a progress
 * bar. setLabel and setLoading store into the subtitle and loading fields and set bits 0x1 and
 * 0x2. executeBindings then refreshes the text on 0x1 or 0x4, and the two visibilities on 0x2 or
 * 0x4. A null label falls back to the default_loading_label string resource, and a null loading
 * value counts as false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.AppStrings;
import app.BindingIds;

public class SectionLoadingBinding extends ProgressTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;

    public SectionLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the progress bar and 2 the label text view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Accepts label as a String and loading as a Boolean. Any other id returns false, and a value
     * of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.label == variableId) {
            setLabel((String) variable);
        }
        else if (BindingIds.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.subtitle = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setLoading(true) the flags are 0x2, so only the visibilities change: the
        // label becomes GONE (8) and the progress bar VISIBLE (0).
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        int labelVisibility = 0;
        int loadingLabelIntProgressBa = 0;
        java.lang.String stringValue1 = subtitle;
        boolean labelJavaLangObjectNullStringValue1 = false;
        java.lang.Boolean loading1 = loading;
        boolean loadingTrueLoading = false;


        // Mask 0x5 means the label changed or everything was invalidated, and only then is the
        // null check needed.
        if ((dirtyFlags & 0x5L) != 0) {
            labelJavaLangObjectNullStringValue1 = (stringValue1) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(labelJavaLangObjectNullStringValue1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing loading value shows the
            // label and hides the progress bar.
            loadingTrueLoading = ViewDataBinding.safeUnbox(loading1);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingTrueLoading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            // the label is hidden while loading, the progress bar only shows while loading
            loadingLabelIntProgressBa = (loadingTrueLoading) ? (8) : (0);
            labelVisibility = (loadingTrueLoading) ? (0) : (8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The fallback text is resolved through the label view's resources; a non-null label
            // is used as given.
            stringValue = (labelJavaLangObjectNullStringValue1) ? label.getResources().getString(AppStrings.default_loading_label) : stringValue1;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, stringValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.label.setVisibility(loadingLabelIntProgressBa);
            this.progressBar.setVisibility(labelVisibility);
        }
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
    /**
     * 0x4 alone passes both the 0x5 and 0x6 tests, so the full pass sets the text and both
     * visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // 0x1: label changed, 0x2: loading changed, 0x4: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Clears the mapping tags on all three views before invalidateAll marks every part dirty.
     */
    private SectionLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
        );

        this.label.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
