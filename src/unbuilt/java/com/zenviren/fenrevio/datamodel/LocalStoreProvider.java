/*
 * Content provider that reads and writes the local SQLite database. Queries, updates and deletes
 * get their table, selection and arguments from QueryArgs built from the URI, then hand the work
 * to the TableAccess object for that table name. Inserts instead pick the table from the URI's
 * match code. Every operation uses mDbHelper.getWritableDatabase(), so onCreate must have run
 * first. Query cursors are registered for change notification on the requested URI.
 */
package com.zenviren.fenrevio.datamodel;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.zenviren.fenrevio.Logger;

/**
 * Content Provider that handles all requests for local data (reading/writing to the local database).
 */
public class LocalStoreProvider extends BaseContentProvider {

    /**
     * Set in onCreate and reused by every operation; null until then.
     */
    private Context mContext;
    private ContentResolver mResolver;
    private LocalStoreDbHelper mDbHelper;

    @Override
    public boolean onCreate() {
        super.onCreate();
        Logger.log("LocalStoreProvider", "onCreate()");
        mContext = getContext();
        mResolver = mContext.getContentResolver();

        // The helper is fetched once here and replaced only by reopenDatabase.
        mDbHelper = LocalStoreDbHelper.getInstance(mContext);
        return true;
    }

    // READ

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.log("LocalStoreProvider", "query URI: " + uri);

        // QueryArgs combines the URI with the caller's selection into a table name, selection,
        // arguments and an optional group-by.
        QueryArgs args = QueryArgs.forQuery(uri, selection, selectionArgs);
        // Reads also go through the writable database, the same connection the write methods use.
        Cursor cursor = TableAccess.forName(args.getTable())
                .query(uri, mDbHelper.getWritableDatabase(), projection, args.getSelection(),
                        args.getSelectionArgs(), sortOrder, args.getGroupBy());

        // watch this URI for changes
        if (cursor != null) {
            // Lets anyone holding this cursor learn when a change is notified for this exact URI.
            cursor.setNotificationUri(mResolver, uri);
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    protected SQLiteDatabase getDatabase() {
        // Gives the base provider the same writable database the operations here use.
        return mDbHelper.getWritableDatabase();
    }

    // WRITE

    /**
     * Executes the add operation from an insert call to this provider.
     */
    @Override
    protected Uri insert(Uri uri, ContentValues values, boolean notify) {
        String table = null;
        // Several match codes share one table: 50–54 and 56–59 all insert into "coupon", but 55 is
        // not listed. It falls to the default case and throws, as does any other unlisted code
        // such as 102.
        final int matchCode = UriMatcher.getMatchCode(uri);
        switch(matchCode) {
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 56:
            case 57:
            case 58:
            case 59:
                table = "coupon";
                break;
            case 100:
            case 101:
            case 103:
            case 104:
            case 105:
                table = "store";
                break;
            case 150:
                table = "category";
                break;
            case 200:
                table = "comment";
                break;
            case 300:
                table = "shoppingCenter";
                break;
            case 303:
                table = "place";
                break;
            case 400:
            case 402:
            case 404:
                table = "settings";
                break;
            case 500:
                table = "userAction";
                break;
            case 600:
            case 602:
                table = "curatedItem";
                break;
            case 700:
                table = "restriction";
                break;
            case 800:
                table = "geofenceActivity";
                break;
            case 802:
                table = "geofenceCampaign";
                break;
            case 10000:
                table = "dataset";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // Add the table entry
        long id = TableAccess.forName(table).insert(mDbHelper.getWritableDatabase(), values);

        // The new row id from TableAccess is appended to the request URI. For example, id 42 on a
        // coupon URI gives that URI followed by "/42".
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Executes the update operation from an update call to this provider.
     */
    @Override
    protected int update(Uri uri, ContentValues values, String selection, String[] selectionArgs, boolean notify) {
        // Unlike insert, the table here comes from QueryArgs rather than the match-code switch
        // above.
        QueryArgs args = QueryArgs.forUpdate(uri, selection, selectionArgs);
        int numRowsAffected = TableAccess.forName(args.getTable()).update(mDbHelper.getWritableDatabase(),
                values, args.getSelection(), args.getSelectionArgs());

        return numRowsAffected;
    }

    /**
     * Executes the delete operation from a delete call to this provider.
     */
    @Override
    protected int delete(Uri uri, String selection, String[] selectionArgs, boolean notify) {
        QueryArgs args = QueryArgs.forDelete(uri, selection, selectionArgs);
        // The count returned is whatever TableAccess reports for rows removed under the combined
        // selection.
        int numRowsAffected = TableAccess.forName(args.getTable()).delete(mDbHelper.getWritableDatabase(),
                args.getSelection(), args.getSelectionArgs());

        return numRowsAffected;
    }

    public void reopenDatabase() {
        // Closes the current helper, then fetches a helper again from getInstance. Later calls to
        // the operations use the newly fetched mDbHelper.
        mDbHelper.close();
        mDbHelper = LocalStoreDbHelper.getInstance(mContext);
    }
}
