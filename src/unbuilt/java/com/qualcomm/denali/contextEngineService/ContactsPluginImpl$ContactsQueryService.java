/*
 * Answers "top contacts" queries by counting rows of the contacts interaction table per contactId,
 * optionally limited to call or message types, a location cluster and a time window. Each method
 * asks QueryBuilder for the SQL and runs it on the plugin's database through dbAdapter. It then
 * copies the rows into a ContactsQueryResult, which arrives ordered by descending interaction
 * count. The three methods differ only in which interaction type bits reach the query; result
 * setup, row copying and status codes are the same in each. The plugin creates this service in
 * start, after init has set the dbAdapter and componentName it reads.
 */
package com.qualcomm.denali.contextEngineService;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.qualcomm.denali.cxsinterface.ContactsQueryInterface;
import com.qualcomm.denali.cxsinterface.ContactsQueryResult;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

public class ContactsPluginImpl$ContactsQueryService implements ContactsQueryInterface {
    /**
     * Owning plugin, which supplies the database, the component name and the component timestamp
     * for every query.
     */
    private ContactsPluginImpl plugin;

    public ContactsPluginImpl$ContactsQueryService(ContactsPluginImpl plugin) {
        this.plugin = plugin;
    }

    /**
     * Counts call interactions per contact. Status ends as 3 when no query is built, 4 on an
     * SQLite error, and 0 otherwise.
     */
    @Override
    public ContactsQueryResult GetTopContactsByNumberOfCalls(int interactionTypes, DenaliLocation location, DenaliTimeWindow timeWindow, int maxNumContacts) {
		ContactsPluginImpl.privateLogger.debug("GetTopContactsByNumberOfCalls()");
		ContactsQueryResult result = new ContactsQueryResult();
        result.nTimeStamp = this.plugin.dbAdapter.getComponentTimestamp(this.plugin.componentName);
        // Confidence depends only on the timestamp, not on the query: -1 gives 0 and any other
        // value gives 1.
        result.nConfidence = result.nTimeStamp == -1L?0:1;
        result.nStatus = 1;
        // Starting from zero results means each early return, including the error paths, hands
        // back an empty list unless rows were already copied.
        result.setResultCount(0);

        String query = null;
        // keep only the call interaction types
        if((interactionTypes & 7) != 0) {
            // For example, interactionTypes 13 (8|4|1) becomes 5, so only types 1 and 4 are
            // filtered for. A value with only bits 8 or 16 leaves query null.
            query = QueryBuilder.buildQuery(this.plugin.dbAdapter, "contactId", interactionTypes & 7, location, timeWindow, maxNumContacts);
        }

        Cursor cursor = null;
        try {
            if(query != null) {
				ContactsPluginImpl.privateLogger.debug("Running query: " + query);
                cursor = this.plugin.dbAdapter._database.rawQuery(query, null);
                result.nStatus = 0;
            } else {
                // Reached when no call bit was set, or when QueryBuilder returned null because the
                // location did not resolve to a cluster.
                result.nStatus = 3;
				ContactsPluginImpl.privateLogger.error("Query string could not be built.");
                return result;
            }

            // moveToFirst is false for an empty cursor, which keeps the result count at zero. The
            // columns follow QueryBuilder's select list: contactId, lookupKey, number, COUNT(*).
            if(cursor.moveToFirst()) {
            	int count = cursor.getCount();
				// -1 means no cap here. Positive values are already applied as an SQL LIMIT, so
				// this mostly matters for 0: it builds no LIMIT but caps the count here to 0.
				if (maxNumContacts != -1) {
					count = Math.min(count, maxNumContacts);
				}

				result.setResultCount(count);

				// Each pass reads the current row and then advances; count never exceeds getCount,
				// so the cursor never steps past the last row.
				for (int index = 0; index < count; ++index) {
					result.results[index].nContactId = cursor.getLong(0);
					result.results[index].lookupKey = new String(cursor.getString(1));
					result.results[index].phoneNumber = new String(cursor.getString(2));
					result.results[index].nNumInteractions = cursor.getInt(3);
					cursor.moveToNext();
				}
            }

            // The cursor is closed here on success and in the catch on failure; there is no
            // finally block.
            cursor.close();
            return result;
        } catch (SQLiteException ex) {
            // A failure while reading rows keeps any result count already set, so the caller must
            // check nStatus before trusting the results.
            result.nStatus = 4;
            if(cursor != null)
                cursor.close();
			ContactsPluginImpl.privateLogger.error("Error in ContactsPhoneNumber query", ex);
            return result;
        }
    }

    /**
     * Same flow as the call query, but the mask 24 keeps only types 8 and 16. For example, 25
     * becomes 24, while 7 builds no query and gives status 3.
     */
    @Override
    public ContactsQueryResult GetTopContactsByNumberOfMessages(int interactionTypes, DenaliLocation location, DenaliTimeWindow timeWindow, int maxNumContacts) {
		ContactsPluginImpl.privateLogger.debug("GetTopContactsByNumberOfMessages()");
        ContactsQueryResult result = new ContactsQueryResult();
        result.nTimeStamp = this.plugin.dbAdapter.getComponentTimestamp(this.plugin.componentName);
        result.nConfidence = result.nTimeStamp == -1L?0:1;
        result.nStatus = 1;
        result.setResultCount(0);

        String query = null;
        // keep only the message interaction types
        if((interactionTypes & 24) != 0) {
            query = QueryBuilder.buildQuery(this.plugin.dbAdapter, "contactId", interactionTypes & 24, location, timeWindow, maxNumContacts);
        }

        Cursor cursor = null;
        try {
            if(query != null) {
				ContactsPluginImpl.privateLogger.debug("Running query: " + query);
                cursor = this.plugin.dbAdapter._database.rawQuery(query, null);
                result.nStatus = 0;
            } else {
                result.nStatus = 3;
				ContactsPluginImpl.privateLogger.error("Query string could not be built.");
                return result;
            }

            if(cursor.moveToFirst()) {
            	int count = cursor.getCount();
				if (maxNumContacts != -1) {
					count = Math.min(count, maxNumContacts);
				}

				result.setResultCount(count);

				for (int index = 0; index < count; ++index) {
					result.results[index].nContactId = cursor.getLong(0);
					result.results[index].lookupKey = new String(cursor.getString(1));
					result.results[index].phoneNumber = new String(cursor.getString(2));
					result.results[index].nNumInteractions = cursor.getInt(3);
					cursor.moveToNext();
				}
            }

            cursor.close();
            return result;
        } catch (SQLiteException ex) {
            result.nStatus = 4;
            if(cursor != null)
                cursor.close();
			ContactsPluginImpl.privateLogger.error("Error in ContactsPhoneNumber query", ex);
            return result;
        }
    }

    /**
     * Passing flags 0 adds no type filter, so every interaction type is counted. Status 3 here can
     * come only from a location that has no cluster.
     */
    @Override
    public ContactsQueryResult GetTopContactsByNumberOfInteractions(DenaliLocation location, DenaliTimeWindow timeWindow, int maxNumContacts) {
		ContactsPluginImpl.privateLogger.debug("GetTopContactsByNumberOfInteractions()");
        ContactsQueryResult result = new ContactsQueryResult();
        result.nTimeStamp = this.plugin.dbAdapter.getComponentTimestamp(this.plugin.componentName);
        result.nConfidence = result.nTimeStamp == -1L ? 0 : 1;
        result.nStatus = 1;
        result.setResultCount(0);

        String query = QueryBuilder.buildQuery(this.plugin.dbAdapter, "contactId", 0, location, timeWindow, maxNumContacts);

        Cursor cursor = null;
        try {
            if(query != null) {
				ContactsPluginImpl.privateLogger.debug("Running query: " + query);
                cursor = this.plugin.dbAdapter._database.rawQuery(query, null);
                result.nStatus = 0;
            } else {
                result.nStatus = 3;
				ContactsPluginImpl.privateLogger.error("Query string could not be built.");
                return result;
            }

            if(cursor.moveToFirst()) {
            	int count = cursor.getCount();
				if (maxNumContacts != -1) {
					count = Math.min(count, maxNumContacts);
				}

				result.setResultCount(count);

				for (int index = 0; index < count; ++index) {
					result.results[index].nContactId = cursor.getLong(0);
					result.results[index].lookupKey = new String(cursor.getString(1));
					result.results[index].phoneNumber = new String(cursor.getString(2));
					result.results[index].nNumInteractions = cursor.getInt(3);
					cursor.moveToNext();
				}
            }

            cursor.close();
            return result;
        } catch (SQLiteException ex) {
            result.nStatus = 4;
            if(cursor != null)
                cursor.close();
			ContactsPluginImpl.privateLogger.error("Error in ContactsPhoneNumber query", ex);
            return result;
        }
    }
}
