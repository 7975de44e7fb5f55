/*
 * Answers point-of-interest queries by reading two SQLite tables through the database held by the
 * DenaliDBAdapter passed to init. VUInferenceEngineClusters holds centroid, bounds, N and
 * chargeTime columns, and VUInferenceEngineDurations holds visit rows keyed by clusterId. init
 * must run before any query, because every query dereferences that adapter. Each lookup builds a
 * selection string, runs it, and copies cursor rows into the shared interface types. SQLite errors
 * are logged or printed, and the default or partly filled result is returned instead of an
 * exception.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.Locale;

import com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;
import com.qualcomm.denali.cxsinterface.PointOfInterestInfo;
import com.qualcomm.denali.cxsinterface.PointOfInterestInfo$DenaliBounds;
import com.qualcomm.denali.cxsinterface.PointOfInterestInfo$PointOfInterestVisit;
import com.qualcomm.denali.cxsinterface.PointsOfInterestQueryInterface;
import com.qualcomm.denali.cxsinterface.PointsOfInterestQueryResult;
import com.qualcomm.denali.cxsinterface.PointsOfInterestQueryResult$PointsOfInterestQueryResultRecord;

public class PointsOfInterestQueryImpl implements DenaliContextEnginePlugin, PointsOfInterestQueryInterface {

    public static final com.c.b.a_2 privateLogger = com.c.b.b.a(PointsOfInterestQueryImpl.class);
    /**
     * Null until init supplies it; every query and deleteData dereference it.
     */
    private DenaliDBAdapter dbAdapter = null;

    /**
     * Set only through setConfig's RunTests key and read only by start.
     */
    private boolean runTests = false;

    public PointsOfInterestQueryImpl() {  
    }

    /**
     * Drops and recreates both inference tables from the schema constants, so all clusters and
     * visits are gone but the tables still exist for later queries.
     */
    @Override
    public void deleteData() {
        /********
         *  DELETE DURATIONS AND CLUSTERS TABLES:
         *  Steps: 
         *    1. Drop the tables.
         *    2. re-create the tables.
         ********/
    	
        DBUtil.recreate(dbAdapter._database, 
		"VUInferenceEngineDurations",
		DenaliContextEngineConstants.VU_INFERENCE_ENGINE_DURATIONS_TABLE_SCHEMA);
            
        DBUtil.recreate(dbAdapter._database, 
    		"VUInferenceEngineClusters",
    		DenaliContextEngineConstants.VU_INFERENCE_ENGINE_CLUSTERS_TABLE_SCHEMA);

        privateLogger.b("Deleted clusters");
    }


    /**
     * Get the visits for a point of interest
     * @param clusterIndex id of the cluster whose duration records are retrieved
     * @return The visits made to the POI, or null if there are none
     */
    public PointOfInterestInfo$PointOfInterestVisit[] getPointOfInterestVisits(int clusterIndex) {
        Cursor cursor = null;
        PointOfInterestInfo$PointOfInterestVisit[] VisitsVector = null;

        try
        {
            // %d writes the int clusterIndex as a plain number, so the selection needs no quoting
            // or bound arguments; e.g. 7 gives clusterId=7.
            cursor = dbAdapter._database.query("VUInferenceEngineDurations", null, String.format("%s=%d", "clusterId", clusterIndex), null, null, null, null);
            if (cursor.moveToFirst()) {
                int IDColumnIndex = cursor.getColumnIndex("clusterId");
                int StartTimeColumnIndex = cursor.getColumnIndex("startTime");
                int StartTimeOffsetColumnIndex = cursor.getColumnIndex("startTimeOffset");
                int StartTimeOfWeekColumnIndex = cursor.getColumnIndex("startTimeTOW");
                int EndTimeColumnIndex = cursor.getColumnIndex("endTime");
                int EndTimeOffsetColumnIndex = cursor.getColumnIndex("endTimeOffset");
                int EndTimeOfWeekColumnIndex = cursor.getColumnIndex("endTimeTOW");

                // The array is sized from the row count up front, so the do-while fills exactly
                // getCount slots, one per row.
                int foundCount = cursor.getCount();
                VisitsVector = new PointOfInterestInfo$PointOfInterestVisit[foundCount];
                int arrayCounter = 0;
                do
                {
                    PointOfInterestInfo$PointOfInterestVisit visit = new PointOfInterestInfo$PointOfInterestVisit();
                    visit.id = cursor.getInt(IDColumnIndex);
                    visit.startTime = cursor.getInt(StartTimeColumnIndex);
                    visit.startTimeOffset = cursor.getInt(StartTimeOffsetColumnIndex);
                    visit.startTimeOfWeek = cursor.getInt(StartTimeOfWeekColumnIndex);
                    visit.endTime = cursor.getInt(EndTimeColumnIndex);
                    visit.endTimeOffset = cursor.getInt(EndTimeOffsetColumnIndex);
                    visit.endTimeOfWeek = cursor.getInt(EndTimeOfWeekColumnIndex);
                    
                    VisitsVector[arrayCounter++] = visit;
                } while (cursor.moveToNext());
            }
        }
        catch (SQLiteException se)
        {
        	// On a query error the result is null, or the array as filled so far if the error came
        	// inside the loop.
        	privateLogger.e("Error Getting POI Visits", se);
        }
        finally
        {
            // cursor is still null if query itself threw, so it is checked before closing.
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return VisitsVector;
    }

    @Override
    public PointOfInterestInfo GetPointOfInterestDetails(DenaliLocation location) {
        Cursor positionClusters = null;
        // Returned unchanged when no cluster box contains the point or the query fails.
        PointOfInterestInfo poiInfo = new PointOfInterestInfo(2);
        try
        {
            // Keeps only clusters whose box contains the point: right and top must be at least the
            // coordinate, left and bottom at most it. A null Locale applies no localization, so %f
            // writes '.' decimals with six places; e.g. longitude 12.5 gives right>=12.500000 AND
            // left<=12.500000.
            String QueryString = String.format((Locale) null, "%s>=%f AND %s<=%f AND %s>=%f AND %s<=%f",
                "right", location.dLongitude,
                "left", location.dLongitude,
                "top", location.dLatitude,
                "bottom", location.dLatitude);
            positionClusters = dbAdapter._database.query("VUInferenceEngineClusters", null, QueryString, null, null, null, null);

            // Only the first matching row is used; with overlapping boxes the choice follows
            // SQLite's row order, since no ORDER BY is given.
            if (positionClusters.moveToFirst())
            {
                int BottomColIndex = positionClusters.getColumnIndex("bottom");
                int LatColIndex = positionClusters.getColumnIndex("lat");
                int LeftColIndex = positionClusters.getColumnIndex("left");
                int LonColIndex = positionClusters.getColumnIndex("long");
                int NColIndex = positionClusters.getColumnIndex("N");
                int RightColIndex = positionClusters.getColumnIndex("right");
                int TopColIndex = positionClusters.getColumnIndex("top");

                DenaliLocation p1Loc = new DenaliLocation(positionClusters.getFloat(LatColIndex), positionClusters.getFloat(LonColIndex));
                PointOfInterestInfo$DenaliBounds bounds = new PointOfInterestInfo$DenaliBounds(positionClusters.getFloat(TopColIndex), positionClusters.getFloat(LeftColIndex), positionClusters.getFloat(BottomColIndex), positionClusters.getFloat(RightColIndex));

                poiInfo = new PointOfInterestInfo(positionClusters.getInt(NColIndex), p1Loc, bounds);
            }
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
        finally {
            if (positionClusters != null) {
                positionClusters.close();
            }
        }

        return poiInfo;
    }

    /**
     * Returns the clusters ordered by their number of matching visits.
     *
     * @param indexTimeWindow Time window the visits must fall in.
     * @param indexOfCities Contact id whose interactions must fall within the visits, 0 for any.
     * @param relativeTimeOfDay Charge mode: 1 = charge time not zero, 2 = charge time zero, 3 = any.
     * @param indexMax Max number of points to return; negative for no limit, 0 returns nothing.
     * @return The query result
     */
    @Override
    public PointsOfInterestQueryResult GetTopPointsOfInterest(DenaliTimeWindow indexTimeWindow, int indexOfCities, int relativeTimeOfDay, int indexMax) {
        Cursor recentClusters = null;
        // These defaults are returned as they stand when indexMax is 0 or the query fails:
        // confidence 1, status 0, zero results, stamped with the inference engine's component
        // time.
        PointsOfInterestQueryResult queryResult = new PointsOfInterestQueryResult();
        queryResult.nConfidence = 1;
        queryResult.nStatus = 0;
        queryResult.nTimeStamp = dbAdapter.getComponentTimestamp("VUInferenceEngine");
        queryResult.setResultCount(0);

        if (indexMax != 0){
            StringBuffer recentClustersQuery = new StringBuffer();
            // With all-default parameters no other table is joined, so each cluster forms its own
            // group and COUNT(*) is 1.
            recentClustersQuery.append("VUInferenceEngineClusters vc");

            // Only join the tables when NOT USING default parameters
            if (indexOfCities != 0 || !indexTimeWindow.equals(DenaliContextEngineServiceConstants.AnyTimeWindow) || relativeTimeOfDay != 3)
            {
                recentClustersQuery.append(",VUInferenceEngineDurations vd");
                if (indexOfCities != 0) {
                    // The contacts table is joined only for a contact filter, because only that
                    // clause refers to ci.
                    recentClustersQuery.append(",ContactsInteractionsTable ci");
                }
            }
            StringBuffer WhereClause = new StringBuffer("");
            // Only bother creating a complicated query if the parameters are not default
            if (indexOfCities != 0 || !indexTimeWindow.equals(DenaliContextEngineServiceConstants.AnyTimeWindow) || relativeTimeOfDay != 3) {
                // The join condition comes first so that every later condition can begin with '
                // AND '.
                WhereClause.append("vd.clusterId=vc.clusterId");
            
    			if (indexOfCities != 0)
    			{
    				// The contact test is wrapped in parentheses together with the contactId
    				// check; e.g. contact 2 appends ' AND (' plus the range test on ci.timestamp
    				// plus ' AND ci.contactId=2)'.
    				WhereClause.append(" AND (" + CommonUtils.GetQueryStringRangeIsInDB(new String[]{"vd.startTime", "vd.endTime"}, "ci.timestamp"));
    				WhereClause.append(" AND ci.contactId=" + indexOfCities);
    				WhereClause.append(")");
    			}
    			if (!indexTimeWindow.equals(DenaliContextEngineServiceConstants.AnyTimeWindow))
    			{
    				long startEnd[] = new long[2];
    				// Converts the window into start and end seconds in startEnd, which then bound
    				// the time-of-week columns.
    				CommonUtils.DenaliTimeWindowToSeconds(indexTimeWindow, startEnd);
    				WhereClause.append(" AND "+ CommonUtils.GetRangeQueryString(new String[]{"vd.startTimeTOW", "vd.endTimeTOW"}, new Long[]{startEnd[0], startEnd[1]}));
     			}
                // Mode 3 adds no charge test. Mode 2 appends ' AND (vc.chargeTime=0)' and mode 1
                // appends ' AND (vc.chargeTime!=0)'. Values outside 1 to 3 still cause the join
                // above but add no charge test.
                if (relativeTimeOfDay == 1 || relativeTimeOfDay ==2){
                     WhereClause.append(" AND (vc.chargeTime");
                     if (relativeTimeOfDay ==2) {
                         WhereClause.append("=");
                     }else if (relativeTimeOfDay==1) {
                         WhereClause.append("!=");
                     }
                     WhereClause.append("0)");
                }
            }

    		String Limit = null;
    		// A negative indexMax leaves Limit null, so no LIMIT clause is added; e.g. 5 gives
    		// LIMIT 5.
    		if (indexMax > 0)
    	    {
    	        Limit = Integer.toString(indexMax);
    	    }
    		
            // buildQueryString omits an empty where string, so the default case has no WHERE. Rows
            // group per cluster, and '4 DESC' sorts by the fourth selected column, vc.N; COUNT(*)
            // is the ninth.
            String sql = SQLiteQueryBuilder.buildQueryString(false, recentClustersQuery.toString(), new String[]{"vc.clusterId",
                "vc.lat",
                "vc.long",
                "vc.N",
                "vc.top",
                "vc.left",
                "vc.bottom",
                "vc.right",
                "COUNT(*)"}, WhereClause.toString(), "vc.clusterId", null, "4 DESC", Limit);

            try{
                recentClusters = dbAdapter._database.rawQuery(sql, null);
                // The count is set from the row count before filling, so results must hold at
                // least that many slots after setResultCount.
                queryResult.setResultCount(recentClusters.getCount());

                if (recentClusters.moveToFirst())
                {
                    int i = 0;
                    // Columns selected as vc.top and the like are looked up by bare name; an index
                    // of -1 skips the bounds below.
                    int topColumnIndex = recentClusters.getColumnIndex("top");
                    int leftColumnIndex = recentClusters.getColumnIndex("left");
                    int bottomColumnIndex = recentClusters.getColumnIndex("bottom");
                    int rightColumnIndex = recentClusters.getColumnIndex("right");

                    do
                    {
                        PointsOfInterestQueryResult$PointsOfInterestQueryResultRecord queryResultRecord = new PointsOfInterestQueryResult$PointsOfInterestQueryResultRecord();
                        // Positions 0 to 3 follow the select list: clusterId, lat, long, N.
                        queryResultRecord.id = recentClusters.getInt(0);
                        queryResultRecord.Centroid = new DenaliLocation(recentClusters.getFloat(1), recentClusters.getFloat(2));
                        queryResultRecord.numPoints = recentClusters.getInt(3);
                        if (topColumnIndex >= 0)
                        {
                            // topLeft pairs top with left and bottomRight pairs bottom with right,
                            // each given as latitude then longitude.
                            queryResultRecord.topLeft = new DenaliLocation(recentClusters.getFloat(topColumnIndex), recentClusters.getFloat(leftColumnIndex));
                            queryResultRecord.bottomRight = new DenaliLocation(recentClusters.getFloat(bottomColumnIndex), recentClusters.getFloat(rightColumnIndex));
                        }
                        queryResult.results[i] = queryResultRecord;
                        i++;
                    } while (recentClusters.moveToNext());
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (recentClusters != null) {
                    recentClusters.close();
                }
            }
        }
        return queryResult;
    }

    @Override
    public void init(Context context, DenaliDBAdapter dbAdapter) {
        this.dbAdapter = dbAdapter;  
        // Records the version under the class string, e.g. "class
        // com.qualcomm.denali.contextEngineService.PointsOfInterestQueryImpl".
        this.dbAdapter.recordComponentVersion(this.getClass().toString(), "1.0.0a1");
    }

    @Override
    public void setConfig(String[][] params) {
        for (int i = 0, end = params.length; i < end; i++) {
            // Only RunTests is read and other keys are ignored; any nonzero integer enables tests,
            // and a non-numeric value throws NumberFormatException.
            if ("RunTests".equals(params[i][0].trim())) {
                runTests = Integer.valueOf(params[i][1].trim()).intValue() != 0;
            }
        }
    }

    @Override
    public long process() {
        return -1;  // no task desired
    }

    @Override
    public void start() {
    	if (this.runTests)
    	{
    		// Runs the default query, one filtered by contact 2, and one limited to nonzero charge
    		// time, each with no row limit; the results are discarded.
    		this.GetTopPointsOfInterest(DenaliContextEngineServiceConstants.AnyTimeWindow, 0, 3, -1);
    		this.GetTopPointsOfInterest(DenaliContextEngineServiceConstants.AnyTimeWindow, 2, 3, -1);
    		this.GetTopPointsOfInterest(DenaliContextEngineServiceConstants.AnyTimeWindow, 0, 1, -1);
    	}
    }

    @Override
    public void stop() {
    }

}
