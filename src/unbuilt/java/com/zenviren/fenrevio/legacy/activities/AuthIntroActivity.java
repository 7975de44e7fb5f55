package com.zenviren.fenrevio.legacy.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.AccountManager;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.session.SessionManager;

/**
 * Entry screen offering join or login. The authenticator response from the launching intent, which
 * may be null, is handed unchanged to either AuthActivity path.
 */
public class AuthIntroActivity extends Activity
{
	AccountAuthenticatorResponse accountAuthenticatorResponse = null;
	
	/**
	 * Provides a factory method for generating an intent suitable for invoking the login
	 * activity.
	 * 
	 * @param context A context, generally the one making the request.
	 * @param response A response that will be populated with the result of whether
	 *        login was successful or not.
	 * @return An intent suitable for passing to startActivity.
	 */
	public final static Intent newIntent(Context context, AccountAuthenticatorResponse response)
	{
		Intent i = new Intent(context,  AuthIntroActivity.class);
		i.putExtra("accountAuthenticatorResponse", response);
		return i;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        // Window features must be requested before content is set, so this comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// Null when the activity was started without a response. Every use below accepts null.
		accountAuthenticatorResponse = getIntent().getParcelableExtra("accountAuthenticatorResponse");

		if (accountAuthenticatorResponse != null)
		{
			//notify caller of the pending request at the earliest opportunity
			accountAuthenticatorResponse.onRequestContinued();
		}
		
		setContentView(R.layout.legacy_activity_login_select);

		findViewById(R.id.join_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				AnalyticsTracker.trackJoinSelected();
				AuthActivity.launchJoin(AuthIntroActivity.this, accountAuthenticatorResponse);
			}
		});
		findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				AnalyticsTracker.trackLoginSelected();
				AuthActivity.launchLogin(AuthIntroActivity.this, accountAuthenticatorResponse);
			}
		});
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Tracking start and session registration are undone in onPause, keeping each resume and
		// pause pair balanced.
		AnalyticsTracker.onStart(this);
        
		SessionManager.getInstance().register(this);
	
		// Checked on every resume, so returning here after logging in from the join or login
		// screen closes this one.
		if (AccountManager.getInstance().isLoggedIn())
		{
			//already logged in, nothing to do here
			finish();
		}
		else
		{
	        AnalyticsTracker.trackPage(getLoginPath(), "/intro/");
		}
	}
	

    @Override
    public void onPause() 
    {
       	super.onPause();
        AnalyticsTracker.onStop(this);
   		
   		SessionManager.getInstance().unregister(this);
    }
	
    //---------------------------------------------------------------------------
    // Analytics Tracking
    //---------------------------------------------------------------------------
    
    private String getLoginPath()
    {
       	return "/loginintro";
    }
}
