/*
 * Abstract binding for a notification toggle row. It exposes the content layout, toggle layout and
 * switch as public final fields and holds the enabled flag, which a subclass sets through
 * setEnabled and uses to drive visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class NotificationToggleBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout toggleLayout;
    public final SwitchMaterial toggleSwitch;

    /**
     * Boxed so it can stay null before any value is set; NotificationToggleBindingImpl unboxes
     * null as false.
     */
    protected Boolean mEnabled;

    protected NotificationToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView dealAlertIcon, LinearLayout contentLayout, RelativeLayout toggleLayout,
        SwitchMaterial toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toggleLayout = toggleLayout;
        this.toggleSwitch = toggleSwitch;
    }

    public abstract void setEnabled(Boolean enabled);

    /**
     * Returns the last value stored by setEnabled, or null if none was stored.
     */
    public Boolean getEnabled() {
        return mEnabled;
    }
}
