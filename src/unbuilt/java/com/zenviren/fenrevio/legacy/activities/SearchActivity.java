/*
 * Handles a search intent and then finishes at once, without showing a layout of its own. A plain
 * query is saved to the recent suggestions and passed on as a SearchResultEvent that wraps a
 * results fragment. A tapped autocomplete suggestion carries a store id in its data string. That
 * suggestion is tracked and logged, then passed on as a SearchResultEvent that wraps a
 * StoreFragment. Both onCreate and onNewIntent go through handleIntent, so a reused instance
 * treats a fresh intent the same way as a new one.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ClearSearchEvent;
import com.zenviren.fenrevio.events.NoStoreEvent;
import com.zenviren.fenrevio.events.SearchResultEvent;
import com.zenviren.fenrevio.database.wrapper.StoreUserAction;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.legacy.fragments.StoreFragment;
import com.zenviren.fenrevio.legacy.search.AutocompleteSuggestion;
import com.zenviren.fenrevio.legacy.search.SearchLogger;
import com.zenviren.fenrevio.util.AppLog;

public class SearchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_search);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is stored first so that later getIntent() calls see this intent, not the one
        // that started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

        // This runs for every intent, including actions other than search and view; those actions
        // then go straight to finish().
        de.greenrobot.a.c.a().c(new ClearSearchEvent(null));

        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            // The authority string and mode 1 must match the suggestion provider's own setup, or
            // saved queries will not come back as suggestions.
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    "com.zenviren.fenrevio.legacy.search.SearchSuggestionProvider", 1);
            suggestions.saveRecentQuery(query, null);

            postSearchEvent(query);

        } else if (Intent.ACTION_VIEW.equals(action)) {
            String dataString = intent.getDataString();
            AutocompleteSuggestion suggestion = AutocompleteSuggestion.parse(
                    intent.getStringExtra(SearchManager.EXTRA_DATA_KEY));
            Long storeId;
            try {
                // A negative id stands for a suggestion without a store
                if (Long.valueOf(dataString) < 0) {
                    de.greenrobot.a.c.a().c(new NoStoreEvent());
                    finish();
                    return;
                }
            } catch (Exception e) {
                AppLog.error("SearchActivity", "Error converting store id from String to Long", e);
                finish();
                return;
            }

            AppLog.debug("SearchActivity", "Autocomplete suggestion clicked for store: " + suggestion.storeName + ", with Id: " + dataString);

            Analytics.getInstance().trackEvent("search", "autocomplete", dataString, 0);

            // If the threshold were 3, a suggestion picked after typing "ab" would be tracked as a
            // search query plus a suggestion click. After typing "abc" it would be tracked as an
            // autocomplete query and selection instead.
            int autocompleteLimit = App.getInstance().getResources().getInteger(R.integer.search_auto_complete_threshold);
            if (suggestion.query.length() < autocompleteLimit) {
                AnalyticsTracker.trackSearchQuery(suggestion.query, suggestion.position, true);

                AnalyticsTracker.trackSuggestionClick(suggestion.source, suggestion.storeName, suggestion.position);
            } else {
                AnalyticsTracker.trackAutocompleteQuery(suggestion.query, suggestion.position, suggestion.storeName, suggestion.suggestionCount);

                AnalyticsTracker.trackAutocompleteSelection(suggestion.query, suggestion.source, suggestion.storeName, suggestion.position,
                        suggestion.suggestionCount);
            }
            SearchLogger.logSelection(suggestion.storeName, suggestion.storeDomain, Long.valueOf(dataString),
                    suggestion.suggestionCount);

            // The same string already parsed without error in the check above, so this conversion
            // cannot throw here.
            storeId = Long.valueOf(dataString);
            postStoreEvent(storeId);

            StoreUserAction.SEARCH.registerFor(storeId);
        }

        // Reached after both handled actions and after any other action, so the activity never
        // stays open.
        finish();
    }

    public void postStoreEvent(final Long storeId) {
        de.greenrobot.a.c.a().c(new SearchResultEvent(StoreFragment.newInstance(storeId)));
    }

    public void postSearchEvent(final String query) {
        de.greenrobot.a.c.a().c(new SearchResultEvent(SearchResultsFragment.newInstance(query)));
    }
}
