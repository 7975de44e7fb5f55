/*
 * Declares the typed view fields of the fragment_settings data-binding layout, together with the
 * static inflate entry points for it. A subclass passes the views it maps to the protected
 * constructor, which stores them. inflate builds the layout through the data-binding library and
 * returns the result as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenviren.fenrevio.R;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial notificationsSwitch;
    @NonNull
    public final android.widget.LinearLayout accountLayout;
    /**
     * The binding of an included layout rather than a plain view.
     */
    @NonNull
    public final app.databinding2.ImageTitleBinding includedDebugView;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial pushSwitch;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass uses;
     * each view argument is stored exactly as given.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, android.widget.LinearLayout infoLayout, com.google.android.material.switchmaterial.SwitchMaterial notificationsSwitch, android.widget.LinearLayout accountLayout, app.databinding2.ImageTitleBinding includedDebugView, com.google.android.material.switchmaterial.SwitchMaterial pushSwitch, android.widget.ScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.notificationsSwitch = notificationsSwitch;
        this.accountLayout = accountLayout;
        this.includedDebugView = includedDebugView;
        this.pushSwitch = pushSwitch;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }
    @NonNull
    public static SettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_settings and returns its binding, and the
        // cast exposes the fields declared here. root and attachToRoot have their LayoutInflater
        // meaning.
        return (SettingsBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

}
