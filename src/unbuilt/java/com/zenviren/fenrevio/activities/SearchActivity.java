/*
 * Handles search and suggestion-click intents without showing a screen of its own. Each intent is
 * processed once and the activity then finishes. A typed query is saved to recent suggestions and
 * passed to MainActivity's search. A clicked suggestion carries a store id in its data and an
 * AutocompleteSuggestion parsed from an extra; it is tracked, added to recent stores and opened
 * through MainActivity.
 */
package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;

import com.zenviren.fenrevio.AnalyticsTracker;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.AutocompleteSuggestion;
import com.zenviren.fenrevio.ClickSource;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.RecentStores;
import com.zenviren.fenrevio.analytics.Analytics;

/**
 *	SearchActivity
 *	
 *	This activity is used to handle search intents. It can be started
 *	statically, using {@link #start(android.content.Context, String)}, or
 *	through a search or view intent.
 */
public class SearchActivity extends Activity
{
	public static void start(Context context, String query)
	{
		// Null or empty queries are rejected here, before any intent is built.
		if(TextUtils.isEmpty(query))
		{
			throw new IllegalArgumentException("Empty query passed to Search Activity");
		}
		Intent i = new Intent(context, SearchActivity.class);
		i.setAction(Intent.ACTION_SEARCH);
		i.putExtra(SearchManager.QUERY, query);
		context.startActivity(i);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_search);
		handleIntent(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		// setIntent keeps getIntent in step with the latest intent when an existing instance is
		// reused.
		setIntent(intent);
		handleIntent(intent);
	}
	
	/**
	 *	Either passes the given search query on to MainActivity, or opens
	 *	the store of a clicked autocomplete suggestion. Always finishes
	 *	this activity.
	 */
	private void handleIntent(Intent intent)
	{
		String action = intent.getAction();
		if (Intent.ACTION_SEARCH.equals(action)) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			SearchRecentSuggestions searchRecentSuggestions = 
					new SearchRecentSuggestions(this, "com.zenviren.fenrevio.SearchSuggestionProvider", 1);
			searchRecentSuggestions.saveRecentQuery(query, null);
			
			MainActivity.startSearch(this, query);
			
		} else if (Intent.ACTION_VIEW.equals(action)) {
			// handle a click on a search suggestion here
			String intentData = intent.getDataString();
			AutocompleteSuggestion autocompleteSuggestion = 
					AutocompleteSuggestion.parse(intent.getStringExtra("intent_extra_data_key"));

			try
			{
				// The data string must parse as a non-negative long. "42" continues, "-1" finishes
				// quietly, and "abc" or missing data makes Long.valueOf throw, which is logged
				// below and also finishes.
				if (Long.valueOf(intentData) < 0) //invalid storeId
				{
					finish();
					return;
				}
			}
			catch (Exception ex)
			{
				Logger.error("SearchActivity", "Error converting store id from String to Long", ex);
				//not a valid store id
				finish();
				return;
			}
			
			Logger.info("SearchActivity", "Autocomplete suggestion clicked for store: " + autocompleteSuggestion.storeName + 
					", with Id: " + intentData);
			AnalyticsTracker.getInstance().trackEvent("search", "autocomplete", intentData, 0);

            int analyticsThreshold = App.getContext().getResources().getInteger(R.integer.search_auto_complete_threshold);
            MainActivity.resetNavigation();
			// Queries shorter than the configured threshold use one pair of Analytics calls, and
			// longer ones use another. With a threshold of 3, the query "ta" takes the first
			// branch and "tar" takes the second.
			if (autocompleteSuggestion.query.length() < analyticsThreshold) {
				Analytics.trackSearchTerm(autocompleteSuggestion.query, autocompleteSuggestion.resultPosition, true);
				Analytics.trackSearchResult(autocompleteSuggestion.suggestionSource, autocompleteSuggestion.storeName, autocompleteSuggestion.resultPosition);
			} else {
				Analytics.trackSearchResult(autocompleteSuggestion.query, autocompleteSuggestion.resultPosition, autocompleteSuggestion.storeName);
				Analytics.trackSearchSelection(autocompleteSuggestion.query, autocompleteSuggestion.suggestionSource, autocompleteSuggestion.storeName, autocompleteSuggestion.resultPosition);
			}
			RecentStores.add(autocompleteSuggestion.storeName, autocompleteSuggestion.storeDomain, Long.valueOf(intentData));
			MainActivity.showStore(this, Long.valueOf(intentData), autocompleteSuggestion.storeDomain, autocompleteSuggestion.storeName);
			ClickSource.SEARCH.track(Long.valueOf(intentData));
		}
		
		// This finish is reached for a search, for a valid suggestion click and for any other
		// action, so the activity never stays open.
		this.finish();
	}
	
}
