/*
 * Answers the top-applications query by building SQL through ApplicationsQueryBuilder, grouped by
 * app name. It runs that SQL on the owning plugin's database and copies the rows into an
 * ApplicationsQueryResult. The result starts empty with status 1. Status becomes 3 when no query
 * string can be built, 0 once the query runs, and 4 on a SQLite error. The owning plugin supplies
 * the database adapter and component name, so it must be initialized first.
 */
package com.qualcomm.denali.contextEngineService;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.qualcomm.denali.cxsinterface.ApplicationsQueryInterface;
import com.qualcomm.denali.cxsinterface.ApplicationsQueryResult;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

public class ApplicationsQueryImpl$ApplicationsQueryService implements ApplicationsQueryInterface
{
  private ApplicationsQueryImpl impl; 
  
  public ApplicationsQueryImpl$ApplicationsQueryService(ApplicationsQueryImpl impl)
  {
    this.impl = impl;
  }
  
  public ApplicationsQueryResult GetTopApplicationsByTimeUsed(DenaliLocation POI, DenaliTimeWindow timeWindow, int chargingFilter, int maxResultCount) 
  {
    ApplicationsQueryImpl.privateLogger.debug("GetTopApplicationsByMinutesUsed()");
    ApplicationsQueryResult result = new ApplicationsQueryResult();
    
    // Construct the default result and return default value
    result.nConfidence = 0;
    result.nStatus = 1;
    result.setResultCount(0);
    
    // A null string means the POI has no cluster. The built query sorts by summed time, highest
    // first, and uses maxResultCount as its LIMIT only when it is positive.
    String queryString = ApplicationsQueryBuilder.buildQuery(impl.dbAdapter, "appName", POI, timeWindow, chargingFilter, maxResultCount);
    if(queryString != null)
    {
      ApplicationsQueryImpl.privateLogger.debug("Running query: " + queryString);
      
      Cursor cursor = null;
      try
      {
        cursor = impl.dbAdapter._database.rawQuery(queryString, null);
        result.nStatus = 0;
        if(cursor.moveToFirst())
        { 
          result.nConfidence = 1; 
          
          int rowCount = cursor.getCount();
          
          // Caps the rows copied to the request, e.g. 12 rows with maxResultCount 5 gives 5, while
          // -1 keeps all 12.
          if(maxResultCount != -1)
            rowCount = Math.min(rowCount, maxResultCount);
          // Initialize result set
          result.setResultCount(rowCount);
          
          // Iterate through results
          for (int index = 0; index < rowCount; index++)
          {
            // Columns follow the builder's order: app name, summed time used, then launch count.
            result.results[index].processName = new String(cursor.getString(0));
            result.results[index].numSecondsUsed = cursor.getInt(1);
            result.results[index].numLaunches = cursor.getInt(2);
            cursor.moveToNext();
          }
        }
        cursor.close();
        // The timestamp is set only after the query succeeds, so error results keep the default.
        result.nTimeStamp = impl.dbAdapter.getComponentTimestamp(impl.componentName);
      }
      catch (SQLiteException e)
      {
        // Return empty result in case of error
        result.nStatus = 4;
        if(cursor != null)
          cursor.close();
        ApplicationsQueryImpl.privateLogger.error("Error in Application database query", e);
      }
    }
    else
    {  
      // Return empty result in case of error
      result.nStatus = 3;
      ApplicationsQueryImpl.privateLogger.error("Query string could not be built.");
    }
    return result;
  }
}
