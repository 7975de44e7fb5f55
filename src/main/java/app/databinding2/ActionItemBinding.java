/*
 * Binds an action row's four variables to its views. Each setter stores its value, sets one dirty
 * bit under the object lock (label 0x1, flag 0x2, subtitle 0x4, title 0x8) and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match;
 * the 0x10 bit from invalidateAll matches every mask. Label and flag drive the icon, root
 * clickability and action button; subtitle drives the spacer, titleView and root dimension; title
 * drives detailView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.Dimens;

public class ActionItemBinding extends ActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = null;

    /**
     * Pending change bits. The field starts at all ones, but the constructor's invalidateAll
     * replaces that with 0x10, so the first pass refreshes every view.
     */
    private long dirtyFlags = -1L;

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not use. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.BindingIds.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BindingIds.flag == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (app.BindingIds.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (app.BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        // The bit is set under the same lock that executeBindings holds while it copies and clears
        // dirtyFlags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.flag);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.BindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BindingIds.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the bits in one locked step, so a setter that runs after this
        // point marks a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.Boolean flag = this.flag;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        // 0x13 combines label, flag and the invalidateAll bit, which are the inputs of the icon
        // and clickability values.
        long dirtyLabelOrFlag = dirtyFlags & 0x13L;
        boolean rootClickable;
        int iconVisibility;
        int actionVisibility;

        if (dirtyLabelOrFlag != 0) {
            // read label == null
            boolean labelNull = label == null;
            // read flag && label == null
            boolean flagAndLabelNull = ViewDataBinding.safeUnbox(flag) & labelNull;
            if (dirtyLabelOrFlag != 0) {
                if(flagAndLabelNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The icon shows and the root becomes clickable only when flag is true and label is
            // null; safeUnbox turns a null flag into false. Example: flag true with label null
            // gives VISIBLE and clickable, while flag true with label "Go" gives GONE and not
            // clickable.
            rootClickable = ViewDataBinding.safeUnbox(flagAndLabelNull);
            iconVisibility = flagAndLabelNull ? View.VISIBLE : View.GONE;
            long dirtyLabel = dirtyFlags & 0x11L;
            if (dirtyLabel != 0) {
                // read label != null
                boolean labelNotNull = label != null;
                if (dirtyLabel != 0) {
                    if(labelNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null label hides the button with INVISIBLE rather than GONE, so the button
                // still takes up its space in the layout; a non-null label shows it.
                actionVisibility = labelNotNull ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                // Reached when only flag changed. The button write below checks 0x11, so this 0 is
                // never applied.
                actionVisibility = 0;
            }
        }
        else {
            iconVisibility = 0;
            actionVisibility = 0;
            rootClickable = false;
        }

        long dirtySubtitle = dirtyFlags & 0x14L;
        float rootDimension;
        int titleVisibility;
        int spacerVisibility;
        if (dirtySubtitle != 0) {
            // read subtitle == null
            boolean subtitleNull = subtitle == null;
            boolean subtitleNotNull = subtitle != null;
            if (dirtySubtitle != 0) {
                if(subtitleNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(subtitleNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A null subtitle shows the spacer, hides titleView and picks the without_subtitle
            // dimension. A non-null subtitle hides the spacer, shows titleView and picks
            // with_subtitle.
            spacerVisibility = subtitleNull ? View.VISIBLE : View.GONE;
            rootDimension = subtitleNull ? this.rootLayout.getResources().getDimension(Dimens.without_subtitle) : this.rootLayout.getResources().getDimension(Dimens.with_subtitle);
            titleVisibility = subtitleNotNull ? View.VISIBLE : View.GONE;
        }
        else {
            spacerVisibility = 0;
            titleVisibility = 0;
            rootDimension = 0.0f;
        }
        long dirtyTitle = dirtyFlags & 0x18L;

        // Only the writes whose mask matches run, so changing title alone (0x8) touches just
        // detailView.
        if ((dirtyFlags & 0x13L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.rootLayout.setClickable(rootClickable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.spacerView.setVisibility(spacerVisibility);
            // Resources.getDimension returns the dimension in pixels, and that value is what
            // applyDimension receives.
            ViewBindingAdapters.applyDimension(this.rootLayout, rootDimension);
            // titleView shows the subtitle string, while the title variable goes to detailView
            // further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, label);
            this.actionButton.setVisibility(actionVisibility);
        }
        if (dirtyTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, title);
        }
    }

    /**
     * Instantiates a new ActionItemBinding.
     * @param bindingComponent The binding component for this Binding.
     * @param viewRoot The view which serves as the root element for the
     * layout of which this is the binding.
    */
    public ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        // mapBindings walks the root view and fills a six-slot array, one slot per bound view,
        // which the private constructor then casts by index.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 6, includes, viewIdMap));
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private ActionItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View viewRoot,
            Object [] bindings) {
        super(bindingComponent, viewRoot,
                0

            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(android.view.View) bindings[2]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
            ,(com.google.android.material.button.MaterialButton) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );

        // Clears the tags that mapBindings used to locate each view.
        this.iconView.setTag(null);
        this.spacerView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.detailView.setTag(null);

        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
