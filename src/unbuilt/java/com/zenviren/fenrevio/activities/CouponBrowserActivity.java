/*
 * Hosts a single CouponBrowserFragment for one coupon and keeps it in step with new intents and
 * navigation events. launch packs the serialized coupon and the other extras into an intent.
 * onCreate and onNewIntent both pass that intent to loadCoupon, which stores the coupon and adds
 * the fragment only when none with its tag exists yet. onResume needs the coupon already loaded to
 * build its analytics page path, and it carries out the pop or refresh that the NavigationEvent
 * handler deferred. FragmentSwitchEvent pushes fragments onto the back stack, and Home finishes
 * the activity only when that stack is empty.
 */
package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.AnalyticsTracker;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.BackPressHandler;
import com.zenviren.fenrevio.events.FragmentSwitchEvent;
import com.zenviren.fenrevio.events.NavigationEvent;
import com.zenviren.fenrevio.datamodel.Coupon;
import com.zenviren.fenrevio.fragments.MenuFragment;
import com.zenviren.fenrevio.fragments.MenuSection;
import com.zenviren.fenrevio.fragments.TaggedFragment;

/*
 * Activity that is a container for a CouponBrowserFragment. 
 */
public class CouponBrowserActivity extends SherlockFragmentActivity {
    /**
     * Set in loadCoupon from the "couponExtra" extra; onResume reads its store and coupon ids, so
     * loadCoupon must run first, which onCreate ensures.
     */
    private Coupon coupon;

    /**
     * Deferred requests set by the NavigationEvent handler and cleared in the next onResume, so
     * the back-stack pop and location refresh each run once, with the activity in the foreground.
     */
    private boolean popOnResume;
    private boolean refreshOnResume;

    /**
     * The "couponExtra" key must match the one loadCoupon reads; the whole extras bundle is also
     * passed to CouponBrowserFragment.newInstance.
     */
    public static void launch( Activity fromActivity, Coupon coupon, 
                               long geofenceId, String purchaseId, String campaignExtra ) {
        Intent intent = new Intent( fromActivity, CouponBrowserActivity.class );
        intent.putExtra( "couponExtra", coupon.serialize() );
        intent.putExtra( "geofenceId", geofenceId );
        intent.putExtra( "purchaseId", purchaseId);
        intent.putExtra( "campaign_extra", campaignExtra );
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){

        // Window feature 2 (progress), requested through the long-based Sherlock overload
        requestWindowFeature( 2L ); 
        // The theme and window feature are set before super.onCreate so they take effect when the
        // window and action bar are built.
        setTheme( R.style.Theme_Rmn );
        
        super.onCreate( savedInstanceState );
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED );

        ActionBar actionBar = this.getSupportActionBar();
        if( actionBar != null ){
            actionBar.setDisplayShowTitleEnabled( true ); 
            actionBar.setDisplayHomeAsUpEnabled( true );
            actionBar.setHomeButtonEnabled( true );    
        }
        
        // After a configuration change the fragment manager restores the tagged fragment, so the
        // lookup in loadCoupon finds it and no second copy is added.
        loadCoupon( this.getIntent() );                
        a.a.a.c.a().a( this );

        configureActionBar();
    }

    protected void configureActionBar(){
        // Configure the actionbar
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setHomeButtonEnabled( true );        
    }
    
    @Override
    protected void onNewIntent( Intent intent ){
        super.onNewIntent( intent );
        // Replaces the coupon, but the fragment already exists under its tag, so it is not
        // recreated with the new extras.
        loadCoupon( intent );
    }

    private void loadCoupon( Intent intent ){
        // Reset on every load, from onCreate and onNewIntent alike.
        AnalyticsTracker.getInstance().reset();
        coupon = Coupon.deserialize( intent.getStringExtra( "couponExtra" ) );
        this.setTitle( "" );

        FragmentManager fm = this.getSupportFragmentManager();
        CouponBrowserFragment fragment = (CouponBrowserFragment)fm.findFragmentByTag( "CouponBrowserFragment" );
        if( fragment == null ){
            fragment = CouponBrowserFragment.newInstance( intent.getExtras() );
            fm.beginTransaction().add( android.R.id.content, fragment, "CouponBrowserFragment" )
              .commit();
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // For store id 12 and coupon id 345 this gives "/offer/12/345/outclick".
        String pagePath = "/offer/" + coupon.getStoreId() + "/" + coupon.getCouponId() + "/outclick";
        GeoManager.getInstance().attach( this );
        AnalyticsTracker.getInstance().trackPageView( pagePath );        

        GeoManager geoManager = GeoManager.getInstance();
        // GeoManager is attached both to the activity and to the application context; onPause
        // detaches only the activity.
        geoManager.attach( App.getContext() );

        if( popOnResume ){
            // The pop runs synchronously here rather than inside the event handler, so it happens
            // while the activity is resumed.
            getSupportFragmentManager().popBackStackImmediate();
            popOnResume = false;
        }

        if( refreshOnResume ){
            // Refreshes only when GeoManager is not already active, but the flag is cleared either
            // way so the request is not retried on later resumes.
            if( !geoManager.isActive() ){
                geoManager.refresh();
            }
            refreshOnResume = false;
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        GeoManager.getInstance().detach( this  );
        AnalyticsTracker.getInstance().onActivityPaused( this );
    }

    @Override
    public void onBackPressed(){
        boolean handled = false;

        BackPressHandler backPressHandler = (BackPressHandler) a.a.a.c.a().a( BackPressHandler.class );
        if( backPressHandler != null ){
            try{
                Boolean result = backPressHandler.handler.call();
                // A null result counts as not handled, and an exception is logged and also falls
                // back to the default back behaviour.
                handled = result != null && result;
            }catch( Exception e ){
                Logger.error( "CouponBrowserActivity", "Exception occured in back pressed handler", e );
            }
        }

        if( handled == false ){
            super.onBackPressed();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item){
        // Home finishes only when nothing is on the back stack, that is when just the coupon
        // fragment is showing; otherwise the superclass handles it.
        if( item.getItemId() == android.R.id.home && 
            this.getSupportFragmentManager().getBackStackEntryCount() == 0 ){
            finish();
            return true;
        }else{            
            return super.onOptionsItemSelected( item );
        }
    }

    // Handler methods for events used to change the displayed content.
    public void onEventMainThread( FragmentSwitchEvent event ){
        // A null targetActivity addresses any activity. The fragment must be a TaggedFragment or
        // the cast throws, and its tag names both the fragment and its back-stack entry.
        if( event.targetActivity == null || event.targetActivity == this.getClass() ){
            String tag = ((TaggedFragment)event.fragment).getFragmentTag();
            
            this.getSupportFragmentManager()
                .beginTransaction()
                .replace( android.R.id.content,  event.fragment, tag )
                .addToBackStack( tag )
                .commit();
        }
    }

    public void onEventMainThread( NavigationEvent event ){
        if( event.targetActivity == null || event.targetActivity == this.getClass() ){
            // Action 0 asks for a back-stack pop and -1 for a location refresh, both deferred to
            // onResume; any other value acts only through showHome.
            if( event.action == 0 ){
                popOnResume = true;
            }else if( event.action == -1 ){
                refreshOnResume = true;
            }
        
            if( event.showHome ){
                MenuFragment menuFragment 
                    = (MenuFragment)this.getSupportFragmentManager()
                    .findFragmentById( R.id.menu_pane );
                menuFragment.selectSection( MenuSection.HOME );
            }
        }
    }
    
    @Override
    protected void onDestroy(){
        a.a.a.c.a().b( this );
        super.onDestroy();
    }
}
