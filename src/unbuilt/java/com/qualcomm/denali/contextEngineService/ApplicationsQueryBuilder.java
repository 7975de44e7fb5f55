package com.qualcomm.denali.contextEngineService;

import android.database.sqlite.SQLiteQueryBuilder;

import com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

/**
 * Static helper that builds the SQL for application-usage queries. It is never instantiated.
 */
final class ApplicationsQueryBuilder
{
	private ApplicationsQueryBuilder()
	{
		;//Deliberately empty
	}
	
	/**
	 * Callers read these columns by index 0..2, and "2 DESC" sorts on the second one (SUM of time
	 * used), so the order must stay fixed.
	 */
	private static String[] columns={
						"appName",
						"SUM(timeUsed)",
						"COUNT(*)",
			
	};

	public static String buildQuery(DenaliDBAdapter dbAdapter, String groupBy, DenaliLocation POI, DenaliTimeWindow timeWindow, int filter, int maxResults)
	{		
		String queryString = null;
		int clusterId=-1;
		
		// Convert the POI to a cluster id
		if(POI.equals(DenaliContextEngineServiceConstants.AnyPOI) == false) // if not any POI
		{
			clusterId = CommonUtils.POIToClusterId(dbAdapter, POI);
			if(clusterId < 0)
			{
				ApplicationsQueryImpl.privateLogger.warn("POI not found!");
				return queryString;
			}
		}
		
		//Defining the primary table to query from
		StringBuffer tables = new StringBuffer("ApplicationsUsageTable au");
		//If cluster Id exists add the position table
		if(clusterId >= 0)
			tables.append(",VUInferenceEngineDurations vd");

		//Only rows with a valid start time
		StringBuffer conditions = new StringBuffer(" au.startTime> 0");
		// A usage row matches only when its start time falls inside a duration recorded for that
		// cluster.
		if(clusterId >=0)
		{
			conditions.append(" AND ( au.startTime>=vd.startTime");
			conditions.append(" AND "+" au.startTime<=vd.endTime");
			conditions.append(" AND vd.clusterId=" + clusterId);
			conditions.append(")");
		}
		// Convert the time window to a range of seconds
		if(timeWindow.equals(DenaliContextEngineServiceConstants.AnyTimeWindow) == false)
		{
      long[] query_tow = new long[2];
      CommonUtils.DenaliTimeWindowToSeconds(timeWindow, query_tow);
			conditions.append(" AND (" + CommonUtils.GetQueryStringDBIsInRange(" au.startTimeTOW", query_tow) + ")");
		}
		
		// Check for the charging state
		if(filter != 3)
		{
			conditions.append(" AND (");
			if(filter == 1) // if only charging
			{
				conditions.append("(chargingState=1 OR chargingState=2)");
			}
			else if( filter == 2 )	// Only NOT charging
			{
				conditions.append("(chargingState!=1 AND chargingState!=2)");
			}
			conditions.append(")");
		}
		String having = null;

		// if maxResults is positive, use it as the query limit
		String limit = null;
		// Zero or a negative value leaves the query without a LIMIT.
		if(maxResults > 0)
		{
			limit = Integer.toString(maxResults);
		}

		//Generate the QueryString
		queryString = SQLiteQueryBuilder.buildQueryString(false, tables.toString(), columns, conditions.toString(), 
											groupBy, having, "2 DESC" , limit );
		
		return queryString;
	}	
}
