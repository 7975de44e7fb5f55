/*
 * Shows the privacy policy page in a WebView when the device is online, or a no-connectivity view
 * otherwise. The page request carries extra headers built in onCreate from the app's identity, the
 * last known location, the current mall from GeoManager and the session, if there is one. onResume
 * and onPause make matching register/unregister and page-tracking calls. The back key steps
 * through the WebView's history before it leaves the screen.
 */
package com.zenviren.fenrevio.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.AppPreferences;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.LocationProvider;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.session.SessionInfo;
import com.zenviren.fenrevio.session.SessionState2;
import com.zenviren.util.NetworkUtils;

import java.util.HashMap;

public class PrivacyActivity extends AppCompatActivity
{
	/**
	 * Kept as a field so onBackPressed can step back through pages. It is assigned in onCreate
	 * whether or not the device is online.
	 */
	protected WebView webView;
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle)
    {
		// The theme is set before super.onCreate so the window and the AppCompat action bar are
		// created with it; configureActionBar later relies on that action bar.
		setTheme(R.style.Theme_Rmn);
        super.onCreate(bundle);
        setRequestedOrientation(getResources().getBoolean(R.bool.config_allow_landscape) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        		: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.about);
        
        WebView webView = (WebView) findViewById(R.id.webview);
        this.webView = webView;
        View noConnectivity = findViewById(R.id.no_connectivity);
        
        configureActionBar();
        // Connectivity is checked only once, at creation. When offline, the WebView is hidden and
        // nothing is loaded, so back has no history to walk and simply closes the screen.
        if(NetworkUtils.isConnected(this))
        {
        	noConnectivity.setVisibility(View.GONE);
	        webView.setWebViewClient(new PrivacyWebViewClient());
	        webView.setWebChromeClient(new PrivacyChromeClient(this));
	        WebSettings settings = webView.getSettings();
	        settings.setJavaScriptEnabled(true);
	        settings.setSupportZoom(true);
	        settings.setBuiltInZoomControls(true);
	        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	        // LOAD_NO_CACHE makes every visit fetch the page from the network rather than use a
	        // stored copy.
	        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	        // Extra request headers
	        HashMap<String, String> headers = new HashMap<String, String>();
	        // Add native application string
	        StringBuilder nativeString = new StringBuilder();
	        String packageName = App.getContext().getPackageName();
	        String version = App.getVersionName();
	        String installer = App.getInstallerName();
	        // The wsmnative value starts as four fields joined by "; ": package name, version
	        // name, the literal android, and installer name.
	        nativeString.append(packageName).append("; ").append(version).append("; android; ").append(installer);
	        GeoManager geomanager = GeoManager.getInstance();
	        // A last location is read only when location is enabled in app preferences. Otherwise
	        // location stays null and only the mall can be appended.
	        LocationProvider locationProvider = AppPreferences.isLocationEnabled() ? new LocationProvider(null) : null;
			// Try to locate the user
	        Location location = locationProvider != null ? locationProvider.getLastLocation() : null;
			// Fields five to seven are latitude, longitude and mall identifier. With both a
			// location and a mall, all three are filled. With a location only, the value ends
			// after longitude. With a mall only, "; ; ; id" leaves both coordinate fields empty so
			// the identifier still lands in the seventh field. With neither, the four base fields
			// are sent alone.
			if(geomanager.isInMall() || location != null){
				if(location != null){
					nativeString.append("; ").append(Double.valueOf(location.getLatitude()).toString()).append("; ").append(Double.valueOf(location.getLongitude()).toString());
					if(geomanager.isInMall()){
						nativeString.append("; ").append(geomanager.getCurrentMall().getIdentifier());
					}
				} else {
					nativeString.append("; ; ; ").append(geomanager.getCurrentMall().getIdentifier());
				}
				
			}
	        headers.put("wsmnative", nativeString.toString());
	        if(geomanager.isInMall()){
	        	// The coupon count header is added only while GeoManager reports being in a mall.
	        	headers.put("geoCouponCount", String.valueOf(geomanager.getCurrentMall().getCouponCount()));
	        }
	        SessionInfo sessionInfo = SessionState2.getInstance().getSessionInfo();
	        // Without session info, a flash version from App is sent and no ui header is added.
	        // With session info, the session's flash version and user id are both sent.
	        if(sessionInfo == null){
	            headers.put("UserFlashVersion", App.getFlashVersion());
	        } else {
	        	headers.put("UserFlashVersion", sessionInfo.flashVersion);
	        	headers.put("ui", String.valueOf(sessionInfo.userId));
	        }
	        webView.loadUrl(getString (R.string.url_privacy), headers);
        } else {
        	webView.setVisibility(View.GONE);
        }
    }
	
	/**
	 * Setup up Action Bar using ActionBarSherlock
	 */
	protected void configureActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		// The home (up) button closes this screen; any other item goes to the superclass.
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				consumed = true;
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		return consumed;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleTracker.activityResumed();
		GeoManager.getInstance().register(this);
    	AnalyticsTracker.getInstance().trackPage(getAnalyticsPath());
		Analytics.trackPageView(getAnalyticsPath(), "/settings/");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ActivityLifecycleTracker.activityPaused();
		GeoManager.getInstance().unregister(this);
		AnalyticsTracker.getInstance().stopPage(this);
	}
	
	private String getAnalyticsPath()
	{
		return "/settings/privacy";
	}
	
	@Override
	public void onBackPressed() {
		// Back first moves to the previous page inside the WebView. Only when there is none does
		// the default handling close the activity.
		if (webView != null && webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
}
