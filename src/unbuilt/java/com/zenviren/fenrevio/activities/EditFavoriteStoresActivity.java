/*
 * Lets the user pick stores to add as favorites or edit saved ones, with the mode taken from the
 * editMode extra (0 add, 1 edit). Add mode queries the API URI for up to 300 unsaved stores and
 * starts FavoriteStoresHelper.fetchStores. It then waits for a NetworkErrorEvent: codes 0 or 10
 * start the loader, while -1000 or -1005 show the error state. Edit mode starts the loader at once
 * on saved stores. FavoritesAdapter tracks edits, keeps them across recreation in the "edited"
 * bundle entry and supplies the result intent; pressing back with pending edits opens
 * SaveChangesDialogFragment.
 */
package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.FavoriteStoresHelper;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.events.DataChangedEvent;
import com.zenviren.fenrevio.events.NetworkErrorEvent;
import com.zenviren.fenrevio.datamodel.ApiContract;
import com.zenviren.fenrevio.datamodel.ColumnMapping;
import com.zenviren.fenrevio.datamodel.StoreContract;
import com.zenviren.fenrevio.datamodel.StoreLoader;
import com.zenviren.fenrevio.datamodel.Store;
import com.zenviren.fenrevio.datamodel.StoreQueryBuilder;
import com.zenviren.fenrevio.views.MetaStateEmptyView;

import java.util.HashSet;
import java.util.List;

public class EditFavoriteStoresActivity extends BaseActivity 
    implements LoaderManager.LoaderCallbacks<List<Store>> {

    private FavoritesAdapter adapter;
    private MetaStateEmptyView emptyView;
    private GridView gridView;
    private ColumnMapping storeQuery;
    /**
     * Set by the network error handler; when true, finishWithResult leaves the grid and empty view
     * as they are.
     */
    private boolean loadFailed = false;
    /**
     * Read in onCreate and again in onNewIntent, but the title, adapter and query built in
     * onCreate are not rebuilt when it changes.
     */
    private int editMode; 

    public static void start( Activity activity, int editMode ){
        Intent intent = new Intent(activity, EditFavoriteStoresActivity.class);
        intent.putExtra( "editMode", editMode );
        // Request code 1; the caller gets RESULT_OK with the adapter's intent, or RESULT_CANCELED.
        activity.startActivityForResult( intent, 1 );
    }
    
    @Override
    protected void onNewIntent( Intent intent ){
        super.onNewIntent( intent );
        readEditMode( intent );
    }

    private void readEditMode( Intent intent ){
        // An absent extra means 0, so add mode is the default.
        editMode = intent.getIntExtra( "editMode", 0 );
    }
    
    @Override
    public void onCreate( Bundle bundle ){
        super.onCreate(bundle);
        // Portrait is forced unless the config_allow_landscape resource is true.
        int orientation = getResources().getBoolean( R.bool.config_allow_landscape ) 
                                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation( orientation );

        readEditMode( getIntent() );        

        setContentView( R.layout.edit_favorite_stores );
        super.setTitle(  (editMode == 0) 
            ? R.string.title_favorite_stores_add 
            : R.string.title_favorite_stores_edit );
        
        HashSet<Long> edited = null;

        // The entry exists only when the adapter had changes at save time, so edited otherwise
        // stays null.
        if( bundle != null )
            edited = (HashSet<Long>)bundle.getSerializable("edited");

        adapter = new FavoritesAdapter(this, LayoutInflater.from(this), editMode, edited );
        
        if( editMode == 0 ){
             // Add mode: the API URI with limit=300, restricted to stores not yet saved (savedDate
             // 0).
             this.storeQuery 
                 = StoreQueryBuilder
                 .forUri( ApiContract.getUri()
                     .buildUpon()
                     .appendQueryParameter("limit", Integer.toString( 300 ))
                     .build() )
                 .where( "store.savedDate=0" )
                 .build();
        }else{
            // Edit mode: the local store provider, saved stores only, in order of savedDate.
            this.storeQuery = 
                StoreQueryBuilder
                .forUri( StoreContract.CONTENT_URI )
                .where( "store.savedDate>0" )
                .orderBy( "savedDate" )
                .build();
        }        

        this.emptyView = (MetaStateEmptyView)findViewById(R.id.empty_view);
        this.gridView = (GridView)findViewById(R.id.favGridView);
        this.gridView.setEmptyView( emptyView );
        this.gridView.setAdapter( adapter );
        this.gridView.setOnItemClickListener(adapter);

        // Static, so the dimension is read once per process and shared by all instances; -1 marks
        // it as not yet read.
        if( saveButtonHeight == -1 )
                saveButtonHeight = getResources().getDimensionPixelSize( R.dimen.edit_favorite_stores_savebutton_height );

        // Add mode shows loading and waits for the fetch's events before any loader starts; edit
        // mode loads local data at once. Other editMode values start nothing.
        if( editMode == 0 ){
            emptyView.showLoading();
            FavoriteStoresHelper.fetchStores();
        }else if( editMode == 1 ){
            emptyView.showContent();

            getSupportLoaderManager().initLoader(0, null, this );
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu ){
        getSupportMenuInflater().inflate( R.menu.favoritestores_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        boolean handled = false;
        if( item.getItemId() == R.id.menu_done ){
            saveAndFinish();
            handled = true;
        }else{
            handled = super.onOptionsItemSelected( item );
        }
        
        return handled;
    }

    @Override
    protected void onResume(){
        super.onResume();
        ActivityLifecycleTracker.activityResumed();
        String pagePath = getPagePath();
        Analytics.trackPage( pagePath, "/favoritestores/" );
        GeoManager.getInstance().attach( this );
    }

    final String getPagePath(){ 
        return (editMode == 0) ? "/addfavoritestores" : "/editfavoritestores";
    }

    @Override
    protected void onPause(){
        super.onPause();
        ActivityLifecycleTracker.activityPaused();
        GeoManager.getInstance().detach( this );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ){
        super.onSaveInstanceState( outState );

        // Saved only when there are changes, which matches the null check on restore in onCreate.
        if( adapter.hasChanges() )
            outState.putSerializable( "edited", adapter.getEditedStores() );
    }

    public void saveAndFinish(){
        finishWithResult();
    }

    @Override
    public void onBackPressed(){
        if( adapter.hasChanges() ){
            SaveChangesDialogFragment dialog = new SaveChangesDialogFragment( this );
            dialog.show( this.getSupportFragmentManager(), "AddFavoriteStoresActivity");
        }else{
            super.finish();
        }
    }

    public void finishWithResult(){
        if( !loadFailed ){
            // Detaching the adapter empties the grid, so its empty view can show the saving state
            // while the activity finishes.
            this.gridView.setAdapter( null );
            this.emptyView.showSaving();
        }

        Intent intent = adapter.getResultIntent();
        // A null intent from the adapter means there is nothing to report, so the result is
        // cancelled.
        if( intent != null ){
            setResult( Activity.RESULT_OK, intent );
        }else{
            setResult( Activity.RESULT_CANCELED, null );
        }

        super.finish();
    }

    @Override
    public Loader<List<Store>> onCreateLoader(int id, Bundle bundle) {
        // Loading stays visible until onLoadFinished picks the next state.
        this.emptyView.showLoading();
        return new StoreLoader( this.storeQuery );
    }

    @Override
    public void onLoadFinished( Loader<List<Store>> loader, List<Store> stores){
        // A null or empty list shows the empty state. In add mode a non-empty list leaves the view
        // as it is, because the grid hides its empty view once the adapter has items.
        if( stores == null || stores.size() == 0 ){ 
            this.emptyView.showEmpty();
        }else if( editMode == 1 ){ 
            this.emptyView.showContent(); 
        }

        adapter.setStores( stores );
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void onEventMainThread( DataChangedEvent event ){
        // Only the loading state is shown; no loader is started here.
        this.emptyView.showLoading();
    }

    public void onEventMainThread( NetworkErrorEvent event ){
        // -1000 adds a no-connectivity toast before the error state it shares with -1005; 0 and 10
        // start the loader, which initLoader reuses if it already exists; other codes are ignored.
        switch( event.error.code ){
        case -1000:
            showToast( R.string.no_connectivity_message );
            // falls through to show the error state
        case -1005:
            this.emptyView.showError();
            loadFailed = true;
            break;

        case 0:
        case 10: 
            getSupportLoaderManager().initLoader( 0, null, this ); 
            break;
        }
    }

    void showToast( int resId ){
        Toast toast = Toast.makeText( App.getContext(), resId, Toast.LENGTH_LONG);
        // Shown at the top centre of the screen, not the default bottom position.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0 );
        toast.show();
    }

    private static int saveButtonHeight = -1;
}
