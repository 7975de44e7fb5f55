/*
 * Shows read-only diagnostic text in a scrolling TextView and picks what to show from an int extra
 * that one of the two static launchers sets. Notification mode lists push channel subscriptions
 * and the cached installation, then hands the view to LogLoadTask for the remote installation.
 * Personalization mode queries the store and user-action content providers and formats one line
 * per row. A missing or unknown operation value gives an explanatory message instead. Each mode
 * builds its text in a StringBuilder and sets it in one call.
 */
package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.parse.PushService;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.Installation;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.UserSettings;
import com.zenviren.fenrevio.datamodel.StoreContract;
import com.zenviren.fenrevio.datamodel.UserActionContract;

import java.text.SimpleDateFormat;
import java.util.Set;

/**
 * Activity for displaying debugging text.
 */
public class DebugTextDisplayActivity extends Activity {

    private static final String TAG = "DebugTextDisplayActivity";

    /**
     * The extra key and its two accepted values; the launchers write them and onCreate switches on
     * them.
     */
    private static final String EXTRA_KEY_OPERATION = "operation";
    private static final int OP_NOTIFICATION_LOG_DEBUG = 0;
    private static final int OP_PERSONALIZATION_LOG_DEBUG = 1;

    /**
     * Assigned in onCreate before any show method runs, and every mode writes its final text here.
     */
    private TextView logTextView;

    /**
     * Launch a text display activity, for displaying notification info
     */
    static void startNotificationLog( Context context ) {
        // Package-private, so only classes in this package can open the log screens.
        Intent intent = new Intent( context, DebugTextDisplayActivity.class );
        intent.putExtra(EXTRA_KEY_OPERATION, OP_NOTIFICATION_LOG_DEBUG);
        context.startActivity( intent );
    }

    /**
     * Launch a text display activity, for displaying personalization info
     */
    static void startPersonalizationLog( Context context ) {
        Intent intent = new Intent( context, DebugTextDisplayActivity.class );
        intent.putExtra(EXTRA_KEY_OPERATION, OP_PERSONALIZATION_LOG_DEBUG);
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // The light theme is applied before super.onCreate so the window is created with it.
        super.setTheme( R.style.Theme_Rmn_Light );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.debug_text_display_activity );

        logTextView = (TextView)findViewById( R.id.log_text_view );
        // Lets the TextView itself scroll long logs without a surrounding ScrollView.
        logTextView.setMovementMethod( new ScrollingMovementMethod() );

        // determine the function of this activity for the current start
        int operation = getIntent().getIntExtra( EXTRA_KEY_OPERATION, -1 );
        switch (operation) {
         case OP_NOTIFICATION_LOG_DEBUG:
             showNotificationLog();
             break;
         case OP_PERSONALIZATION_LOG_DEBUG:
             showPersonalizationLog();
             break;
         default:
             // getIntExtra returns -1 when the extra is absent, so a missing operation also lands
             // here.
             showInvalidOperation( operation );
         }
    }
    
    /**
     * Show a message describing operation failure
     */
    private void showInvalidOperation( int operation ) {
        setTitle( "Invalid/Unsupported Operation" );
        
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append( "Invalid debug textview configuration" );
        // For operation -1 this reads "-- Operation=-1, is not supported. Or an operation was not
        // specified".
        logBuilder.append( "\n-- Operation=" ).append( operation )
                  .append( ", is not supported. Or an operation was not specified" );
        
        logTextView.setText( logBuilder.toString() );
    }

    /**
     * Initialize the log TextView with notification info
     */
    private void showNotificationLog() {
        setTitle( "Notification Log" );

        StringBuilder logBuilder = new StringBuilder();

        Set<String> channels = PushService.getSubscriptions( DebugTextDisplayActivity.this );
        // Renders the subscribed Parse push channels using the Set's toString form, for example
        // "[a, b]".
        logBuilder.append( "Channels: " ).append( channels.toString() ).append( '\n' );
        logBuilder.append( "Cached Installation Object:\n" ).append( Installation.getCachedInstallation() );
        // The "Loading" heading is the last line written here; the remote object itself comes from
        // LogLoadTask.
        logBuilder.append( "\nRemote Installation Object (Loading): \n" );

        logTextView.setText( logBuilder.toString() );

        // Loads the remote installation object asynchronously
        new LogLoadTask().execute( logTextView );

    }

    private void showPersonalizationLog() {
        setTitle( "Personalization Log" );
        
        ContentResolver resolver = App.getContext().getContentResolver();
        StringBuilder logBuilder = new StringBuilder();
        
        // log the merchant user action threshold
        int threshold = App.getContext().getResources().getInteger( R.integer.store_user_action_threshold );
        logBuilder.append( "Merchant score threshold: " ).append( threshold );
        
        // log and print all merchants and their respective scores
        logBuilder.append( "\nMerchant Scores:\n" );
        Cursor merchantCursor = null;
        try {
            // Only stores with a positive userScore, sorted by title; columns are read by
            // position, 0 for title and 1 for userScore, matching the projection order.
            merchantCursor = resolver.query( StoreContract.CONTENT_URI, 
                                             new String[] { 
                                                 "title", 
                                                 "userScore" 
                                             }, 
                                             "userScore>0", 
                                             null, 
                                             "title ASC" );
            
            // moveToFirst is false on an empty result, so no rows leaves only the heading; a null
            // cursor is treated the same way.
            if (merchantCursor != null && merchantCursor.moveToFirst()) {
                do {
                    logBuilder.append( " -\ufffd" ).append( merchantCursor.getString( 0 ) )
                    .append( ": " ).append( merchantCursor.getInt( 1 ) )
                    .append( '\n' );
                } while (merchantCursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed query adds an error line but does not abort, so the sections after it are
            // still built and shown.
            logBuilder.append( "Error querying for store scores.\n");
            Logger.error( TAG, "Error querying for store scores.\n", e );
        } finally {
            // Closed in finally so the cursor is released whether the loop finished or threw.
            if (merchantCursor != null) {
                merchantCursor.close();
            }
        }
        
        // log and print the user action lifetime time in days
        logBuilder.append( "\nUser Action Lifetime In Days: " )
        .append(UserSettings.getInstance().getUserActionLifetime() / 1000 / 60 / 60 / 24);
        
        // log and print all the user actions stored on the device
        logBuilder.append( "\nAll User Actions:\n" );
        Cursor userActionCursor = null;
        try {
            // Every user action, oldest first; columns by position are 0 entity_type, 1 entity_id,
            // 2 action, 3 date and 4 score.
            userActionCursor = resolver.query( UserActionContract.CONTENT_URI, 
                                               new String[] { 
                                                   "entity_type", 
                                                   "entity_id", 
                                                   "action", 
                                                   "date", 
                                                   "score" }, 
                                               null, 
                                               null, 
                                               "date ASC" );
            
            if (userActionCursor != null && userActionCursor.moveToFirst()) {
                // Created once per query with the default pattern and locale; format accepts the
                // Long and treats it as milliseconds since the epoch.
                SimpleDateFormat format = new SimpleDateFormat();
                do {
                    logBuilder.append( " - " ).append( userActionCursor.getString( 0 ) )
                    .append( ' ' ).append( userActionCursor.getInt( 1 ) )
                    .append( ' ' ).append( userActionCursor.getString( 2 ) )
                    .append( " (" ).append( format.format(userActionCursor.getLong( 3 )) ).append( ") " )
                    .append( "- " ).append( userActionCursor.getInt( 4 ) )
                    .append( '\n' );
                }while(userActionCursor.moveToNext());
            }
        } catch (Exception e) {
            // Like the store query, a failure here still lets the partial log be shown below.
            logBuilder.append( "Error querying for user actions.\n" );
            Logger.error( TAG, "Error querying for user actions.\n", e );
        } finally {
            if (userActionCursor != null) {
                userActionCursor.close();
            }
        }
        
        // show the log in the text view
        logTextView.setText( logBuilder.toString() );
    }

}
