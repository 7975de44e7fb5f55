/*
 * Styles one TextView from a TextViewDecoration: its text, text color, background tint, and start
 * and end drawables. setTitleModel stores the model in the field inherited from TitleBaseBinding,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings first reads the
 * model's values and records one flag bit per null check. It then resolves only the resources
 * whose bits are set, picks defaults for missing values, and finally writes all five properties to
 * titleText.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ColorResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import decoration.TextViewDecoration;

public class TintedTextBinding extends TitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TintedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.titleModel == variableId) {
            // A value that is not a TextViewDecoration throws ClassCastException here.
            setTitleModel((TextViewDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(TextViewDecoration titleModel) {
        this.titleModel = titleModel;

        synchronized (this) {
            // Bit 0x1 means the model changed; either this bit or 0x2 makes the next pass reapply
            // every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.titleModel);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a model set during the pass mark new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTextColorColorInt = 0;
        int bgTintGetColorRGoogleAndroidMaterialR = 0;
        Drawable modelStartDrawableAppCompatResourcesGetDrawableModelGetContextStartDrawableValue = null;
        decoration.TextViewDecoration titleModel = this.titleModel;
        String modelText = null;
        java.lang.Integer modelBgColor = null;
        boolean modelStartDrawableNull = false;
        boolean modelEndDrawableNull = false;
        boolean modelNull = false;
        java.lang.Integer modelStartDrawable = null;
        android.graphics.drawable.Drawable modelEndDrawableAppCompatResourcesGetDrawableModelGetContextEndDrawableValue = null;
        java.lang.Integer modelEndDrawable = null;
        boolean modelBgColorNull = false;

        // Bits 0x1 and 0x2 are the inputs; bits from 0x4 up are set only inside this pass, to
        // remember which branch each null check took.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            // With no model, all four values stay null, so every property falls back to its
            // default below.
            if (titleModel != null) {
                modelStartDrawable = titleModel.getStartDrawable();
                modelBgColor = titleModel.getBgColor();
                modelText = titleModel.getText();
                modelEndDrawable = titleModel.getEndDrawable();
            }

            // True when a model is present: bit 0x8 selects the model's text color, and 0x4
            // selects the default.
            modelNull = (titleModel) != (null);

            if (dirtyFlags2 != 0) {
                dirtyFlags |= modelNull ? 0x8L : 0x4L;
            }

            modelStartDrawableNull = (modelStartDrawable) != (null);
            modelBgColorNull = (modelBgColor) != (null);
            modelEndDrawableNull = (modelEndDrawable) != (null);

            if ((dirtyFlags & 3) != 0) {
                // A present start drawable sets 0x200 and an absent one 0x100; the background
                // color uses 0x20 and 0x10, and the end drawable 0x80 and 0x40. Example: a model
                // with only a start drawable set, after setTitleModel, gives 0x1 | 0x8 | 0x200 |
                // 0x10 | 0x40 = 0x259.
                dirtyFlags = modelStartDrawableNull ? (dirtyFlags | 0x200L) : (dirtyFlags | 0x100L);
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = modelBgColorNull ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = modelEndDrawableNull ? (dirtyFlags | 0x80L) : (dirtyFlags | 0x40L);
            }
        }

        // Each resource id is resolved through the root's context only when its present bit is
        // set, so a missing value never reaches ContextCompat. For 0x259, only the text color and
        // the start drawable are looked up.
        if ((dirtyFlags & 0x80L) != 0) {
            int modelEndDrawableInt = ViewDataBinding.safeUnbox(modelEndDrawable);
            modelEndDrawableAppCompatResourcesGetDrawableModelGetContextEndDrawableValue = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), modelEndDrawableInt);
        }
        int modelBgColorInt = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            modelBgColorInt = ViewDataBinding.safeUnbox(modelBgColor);
            bgTintGetColorRGoogleAndroidMaterialR = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelBgColorInt);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // getTextColor is treated as a color resource id and resolved with
            // ContextCompat.getColor.
            int modelTextColor = titleModel != null ? titleModel.getTextColor() : 0;
            modelTextColorColorInt = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelTextColor);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            int modelStartDrawableInt = ViewDataBinding.safeUnbox(modelStartDrawable);
            modelStartDrawableAppCompatResourcesGetDrawableModelGetContextStartDrawableValue = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), modelStartDrawableInt);
        }

        int titleTextJavaLangObjectRGoogleAndroidMaterialRCjavaLangObjectNull = 0;
        int bgTintRGoogleAndroidMaterialR = 0;
        int modelBgColorNullJavaLangIntegerViewDataBindingThIntRGoogleAndroidMaterialR = 0;
        android.graphics.drawable.Drawable modelEndDrawableNullAppCompatResourcesGetDrawableModelGetContextEndDrawableValueNull = null;
        Drawable modelStartDrawableNullAppCompatResourcesGetDrawableModelGetContextStartDrawableValueNull = null;

        if ((dirtyFlags & 3) != 0) {

            // Without a model, the text color comes from ColorResources.defaultTextColor resolved
            // through titleText.
            if (modelNull) {
                titleTextJavaLangObjectRGoogleAndroidMaterialRCjavaLangObjectNull = modelTextColorColorInt;
            } else {
                titleTextJavaLangObjectRGoogleAndroidMaterialRCjavaLangObjectNull = ViewDataBinding.getColorFromResource(titleText, ColorResources.defaultTextColor);
            }

            // Without a background color, the tint falls back to ColorResources.defaultTextColor,
            // the same resource used for the text color default.
            if (modelBgColorNull) {
                modelBgColorNullJavaLangIntegerViewDataBindingThIntRGoogleAndroidMaterialR = bgTintGetColorRGoogleAndroidMaterialR;
            } else {
                modelBgColorNullJavaLangIntegerViewDataBindingThIntRGoogleAndroidMaterialR = ViewDataBinding.getColorFromResource(titleText, ColorResources.defaultTextColor);
            }
            bgTintRGoogleAndroidMaterialR = modelBgColorNullJavaLangIntegerViewDataBindingThIntRGoogleAndroidMaterialR;

            // Absent drawables stay null, which removes any drawable left by an earlier model.
            if (modelEndDrawableNull) {
                modelEndDrawableNullAppCompatResourcesGetDrawableModelGetContextEndDrawableValueNull = modelEndDrawableAppCompatResourcesGetDrawableModelGetContextEndDrawableValue;
            }

            if (modelStartDrawableNull) {
                modelStartDrawableNullAppCompatResourcesGetDrawableModelGetContextStartDrawableValueNull = modelStartDrawableAppCompatResourcesGetDrawableModelGetContextStartDrawableValue;
            }
        }

        if ((dirtyFlags2) != 0) {
            // View.setBackgroundTintList exists only from API 21, so on older devices the tint
            // step is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                titleText.setBackgroundTintList(Converters.convertColorToColorStateList(bgTintRGoogleAndroidMaterialR));
            }
            TextViewBindingAdapter.setDrawableStart(titleText, modelStartDrawableNullAppCompatResourcesGetDrawableModelGetContextStartDrawableValueNull);
            TextViewBindingAdapter.setDrawableEnd(titleText, modelEndDrawableNullAppCompatResourcesGetDrawableModelGetContextEndDrawableValueNull);
            // Example: after invalidateAll with no model, the flags are 0x2 | 0x4 | 0x100 | 0x10 |
            // 0x40 = 0x156. The text is cleared, both drawables are removed, and both colors take
            // the default resource.
            TextViewBindingAdapter.setText(titleText, modelText);
            titleText.setTextColor(titleTextJavaLangObjectRGoogleAndroidMaterialRCjavaLangObjectNull);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the 3 mask, so the first pass applies the defaults even before any
            // model is set.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TintedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) contentView[0]
        );
        // Clears the binding tag on titleText, the inherited view field; setRootTag then ties the
        // root to this binding.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
