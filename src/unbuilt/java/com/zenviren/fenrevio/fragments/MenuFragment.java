/*
 * Navigation menu list that tracks a selected MenuSection but waits until the menu closes before
 * opening it. A list click changes the selection through the adapter and marks an event as pending
 * if the section changed. When a MenuVisibilityEvent later reports the menu hidden, the pending
 * section is shown and the flag is cleared. onCreateView creates the adapter, so the selection
 * methods that touch it need the view to exist first. onResume labels the settings button with the
 * session's display name or a default title.
 */
package com.zenviren.fenrevio.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.session.SessionInfo;
import com.zenviren.fenrevio.session.SessionState2;
import com.zenviren.fenrevio.activities.SettingsActivity;
import com.zenviren.fenrevio.events.MenuVisibilityEvent;
import com.zenviren.fenrevio.events.SectionChangedEvent;
import com.zenviren.fenrevio.analytics.Analytics;

public class MenuFragment extends BaseFragment {

    private MenuAdapter adapter;
    /**
     * Set only when a click changes the section; cleared once that section has been shown after
     * the menu hides.
     */
    private boolean pendingSelectionEvent = false;

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getFragmentName() {
        return "MenuFragment";
    }

    private Button settingsButton;

    /**
     * Null after clearSelection, which is what hasSelection reports on.
     */
    private MenuSection selectedSection;


    @Override
    public void onResume() {
        super.onResume();

        // update the settings button text
        SessionState2 session = SessionState2.getInstance();
        // Session data is loaded before it is read. A null SessionInfo is treated the same as
        // having no name.
        session.ensureLoaded();
        SessionInfo sessionInfo = session.getSessionInfo();
        final String name = sessionInfo == null ? null : sessionInfo.displayName;
        // A null or empty name falls back to the default settings title.
        if (!TextUtils.isEmpty(name)) {
            settingsButton.setText(name);
        } else {
            settingsButton.setText(R.string.menu_title_settings);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.menu_fragment, container, false);

        settingsButton = (Button) root.findViewById(R.id.menu_settings_button);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logScreen("Settings");
                SettingsActivity.launch(getActivity());
            }
        });

        adapter = new MenuAdapter(inflater);
        // Every time the view is created, the selection is reset to HOME.
        selectSection(MenuSection.HOME);

        setListAdapter(adapter);

        return root;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // don't register this right away - wait until drawer is closed
        final MenuSection oldSelection = this.selectedSection;
        // A position equal to NOOP's ordinal leaves the selection unchanged, so it never sets the
        // pending flag.
        selectIndex(position);
        // Clicking the already-selected section leaves the flag false, so closing the menu does
        // not reopen the same section.
        if (selectedSection != oldSelection) {
            pendingSelectionEvent = true;
        }
        a.a.a.c.a().c(new SectionChangedEvent(false));
    }

    public void clearSelection() {
        this.selectedSection = null;
    }

    public void selectIndex(int position) {
        // List positions are compared with enum ordinals, so the NOOP row is ignored and neither
        // the adapter nor the field changes.
        if (position == MenuSection.NOOP.ordinal()) {
            return;
        }

        adapter.setSelectedIndex(position);
        // The selected section is taken from the adapter's item at that position, not computed
        // from the enum.
        selectedSection = (MenuSection) adapter.getItem(position);
    }


    public boolean hasSelection() {
        return selectedSection != null;
    }

    public int getSectionCount() {
        return adapter.getSectionCount();
    }

    public void selectSection(MenuSection section) {
        if (section == MenuSection.NOOP) {
            return;
        }
        adapter.setSelected(section);
        this.selectedSection = section;
    }

    public void onEventMainThread(MenuVisibilityEvent event) {
        final MenuSection selection = adapter.getSelected();

        // menu is now closed - take any action required
        if (!event.visible && selection != null && pendingSelectionEvent) {
            selection.show(getSherlockActivity());
            pendingSelectionEvent = false;
        }
    }
}
