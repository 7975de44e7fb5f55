package com.qualcomm.denali.contextEngineService;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;

import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

import java.util.Iterator;
import java.util.Vector;

/**
 * Static helpers that turn logged charge events into charging durations over time ranges, POI
 * visits and weekly windows.
 */
public class ChargingStatePluginImpl$ChargingStateQueryServiceHelper
{
	//the default projection for the charging state table
	public static final String[] projection = { "state", "timestamp" };
    
	/**
	 * Load the charging state changes, ordered by time, into a single vector.
	 */
	public static Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> CacheChargeStateHistory(DenaliDBAdapter dbAdapter)
	{
		Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> result = new Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent>();
		String selection = null; //always load everything
		// "2" refers to the second projected column, timestamp.
		String order = "2 ASC"; //order by time
    	
    	//build the query
    	String queryString = SQLiteQueryBuilder.buildQueryString(false, "ChargingStateTable", 
    											   projection, selection, null, null, order, null);
    	if(null != queryString)
    	{
	    	//run the query
    		ChargingStatePluginImpl.privateLogger.b("Running query: " + queryString);
	    	
	    	Cursor c = null;
	    	try
	    	{
		    	// On a SQLite error the partial result gathered so far is returned.
		    	c = dbAdapter._database.rawQuery(queryString, null);
		    	
	    		//Move to the first location
	    		if(c.moveToFirst())
	    		{
	    			//process each record
	        		int nCount = c.getCount();
	    			if(0 != nCount)
	    			{
	    				// -1 matches no real state, so the first row is always kept.
	    				int nLastState = -1, nCurrentState;
	    				for(int nIndex = 0;nIndex < nCount;nIndex++)
	    				{
	    					nCurrentState = c.getInt(0);
	    					
	    					// only keep state changes
	    					if(nCurrentState != nLastState)
	    					{
								ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent current = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent();
								current.nChargeState = nCurrentState;
								current.nTimestamp = c.getInt(1);
								result.add(current);
	    					}
	    					
	    					// Consecutive rows with the same state collapse to the earliest one.
	    					// For example, states 0,0,1,1,0 keep rows 1, 3 and 5.
	    					nLastState = nCurrentState;
	    					
	    					//move to the next
	    					c.moveToNext();
	    				}
	    			}
	    		}
	    	}
	    	catch(SQLiteException e)
	    	{
	    		ChargingStatePluginImpl.privateLogger.e("Error in charging state table query", e);
	    	}
	    	finally
	    	{
	    		//close the cursor
	    		if(c != null)
	    			c.close();
	    	}
    	}
    	else
    	{
    		ChargingStatePluginImpl.privateLogger.e("Query string could not be built.");
    	}
		
		return result;
	}
	
	/**
	 * Returns nPart as a percentage of nTotal, or 0 if either is 0
	 */
	public static int TimeToPercentage(int nPart, int nTotal)
	{
		int nPercentage = 0;
		// A zero total returns 0 instead of dividing by zero. Example: 1800 of 7200 gives 25.
		if((0 != nPart) && (0 != nTotal))
		{
			nPercentage = (nPart * 100) / nTotal;
		}
		return nPercentage;
	}
	
	/**
	 * This method should be used on the cached results to find out the current data range
	 */
	public static ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval GetObservedDataRange(Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> aChargeEvents)
	{
		// Returns null when there are no events. Callers must check before using it.
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval range = null;
		if(aChargeEvents.size() > 0)
		{
			ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent last = aChargeEvents.lastElement();
			ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent first = aChargeEvents.firstElement(); 
			if((first != null) && (last != null))
			{
				range = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval(first.nTimestamp, last.nTimestamp);
			}
		}
		return range;
	}
	
	/**
	 * Returns 0 (not charging) when no event precedes nStartTime.
	 */
	public static int GetInitialChargeState(Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> aChargeEvents, int nStartTime)
	{
		//get the charge state of the last event before the start time
		int nInitialState = 0;
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent current = null;
		Iterator<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> itChargeEvents = aChargeEvents.iterator();
		while(itChargeEvents.hasNext())
		{
			current = itChargeEvents.next();
			// Events are in ascending time, so the first one at or after the start ends the scan.
			if(current.nTimestamp >= nStartTime)
				break;
			nInitialState = current.nChargeState;
		}
		return nInitialState;
	}
	
	/**
	 * Sums the charging seconds inside queryRange. Example: range 100–200 with events (120,1),
	 * (150,0), (180,2) gives 30 + 20 = 50 charging seconds and 100 observed seconds.
	 */
	public static ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime CalculateChargeTime(Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> aChargeEvents, int nInitialState, ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval queryRange)
	{
		//Returns only the time that is accounted for by the event data
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime result = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime();
		result.nStatus = 0;
		result.nChargingSeconds = 0;
		
		//keep the time of the charging start time
		int nChargeStartTime = 0; //0 while not charging
		// nChargeStartTime == 0 is the "not charging" sentinel. This makes a real timestamp of 0
		// indistinguishable from not charging.
		if(0 != nInitialState) //0 means not charging
		{//we were charging at the beginning of the query range
			nChargeStartTime = queryRange.nStartTime;
		}
		int nChargeEndTime = 0; 
		
		//go through all the data
		Iterator<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> itEvents = aChargeEvents.iterator();
		while(itEvents.hasNext())
		{
			ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent evt = itEvents.next();
			//check if we have finished
			if(evt.nTimestamp > queryRange.nEndTime)
			{
				break;
			}
			
			// Earlier events are skipped, because their effect comes in through nInitialState.
			if(evt.nTimestamp >= queryRange.nStartTime)	//make sure we start at the right place
			{
				// Only states 1 and 2 start or restart a charging span. Any other value ends it.
				if(1 == evt.nChargeState || 2 == evt.nChargeState) //charging on AC or USB
				{
					nChargeStartTime = evt.nTimestamp;
					nChargeEndTime = 0;
				}
				else if(0 != nChargeStartTime) //charging stopped
				{
					nChargeEndTime = evt.nTimestamp;
					result.nChargingSeconds += (nChargeEndTime - nChargeStartTime);
					nChargeStartTime = 0;
					nChargeEndTime = 0;
				}
			}
		}
		
		//if we finished while charging, add the remainder
		if (0 != nChargeStartTime && 0 == nChargeEndTime)
		{
			// A span still open at the end is cut at the range end.
			result.nChargingSeconds += queryRange.nEndTime - nChargeStartTime;
		}
		result.nObservedSeconds = queryRange.nEndTime - queryRange.nStartTime;
		
		return result;
	}
	
	/**
	 * Calculate Charging time while at the POI specified
	 */
	public static ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime CalculateChargeTimeAtPOI(Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> aChargeEvents, DenaliDBAdapter dbAdapter, ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval queryRange, DenaliLocation POI)
	{
		//Returns only the time that is accounted for by the event data
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime result = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime();
		// This stays 1 unless at least one clipped duration is evaluated.
		result.nStatus = 1;
		result.nChargingSeconds = 0;
		result.nObservedSeconds = 0;
					
		//First check if the POI is part of a cluster known to the VU inference engine
		int nClusterId = CommonUtils.POIToClusterId(dbAdapter, POI);
		
		// -1 means no matching cluster.
		if(nClusterId >= 0) //0 is a valid ClusterId!
		{
			//We have clusterId now, so we only calculate the charging for the intervals the user was at the POI
			String queryString;
			String[] projectionDurationQuery = { "clusterId", "startTime", "endTime" };
			// nClusterId is a non-negative int here, so it is concatenated directly into the
			// selection.
			String selection = "clusterId" + "=" + String.valueOf(nClusterId);
            String order  = "2 ASC"; //order the list by start time

			queryString = SQLiteQueryBuilder.buildQueryString(false, "VUInferenceEngineDurations", projectionDurationQuery, selection, null, null, order, null);
			if(null != queryString)
	    	{
		    	Cursor c = null;
		    	try
		    	{
			    	c = dbAdapter._database.rawQuery(queryString, null);
			    	
		    		//process each record
			    	int nStartTime, nEndTime;
			    	int nObservedSeconds = 0, nChargingSeconds = 0;
			    	ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime partialResult;
		    		while(c.moveToNext())
		    		{
		    			//adjust the start/end times for the query if necessary! (i.e. threshold the times by the query window)
		    			nStartTime = c.getInt(1);
		    			nEndTime = c.getInt(2);
		    			
		    			// Each duration is clipped to the query range. Durations that end up empty
		    			// or inverted are skipped.
		    			if(nStartTime < queryRange.nStartTime)
		    			{
		    				nStartTime = queryRange.nStartTime;
		    			}
		    			if(nEndTime > queryRange.nEndTime)
		    			{
		    				nEndTime = queryRange.nEndTime;
		    			}
		    			
		    			if(nEndTime > nStartTime)
		    			{
		    				ChargingStatePluginImpl.privateLogger.b("Inspecting duration " + nStartTime + "->" + nEndTime);
			    			// Each duration gets its own initial state, so charging that began
			    			// before the duration counts from its clipped start.
			    			partialResult = CalculateChargeTime(aChargeEvents, //these are the cached charges
			    											GetInitialChargeState(aChargeEvents, nStartTime), //the charge state at the start of the duration
			    											new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval(nStartTime, nEndTime)); //use the cluster duration info to know how much of the observation is relevant
			    			
			    			//accumulate
			    			result.nStatus = partialResult.nStatus;
			    			// The status comes from the last evaluated duration.
			    			nObservedSeconds += partialResult.nObservedSeconds;
			    			nChargingSeconds += partialResult.nChargingSeconds;
		    			}
		    		}
		    		result.nChargingSeconds = nChargingSeconds;
		    		result.nObservedSeconds = nObservedSeconds;
		    	}
		    	catch(SQLiteException e)
		    	{
		    		// The totals stay 0 when the query fails.
		    		result.nStatus = 4;
    				ChargingStatePluginImpl.privateLogger.e("Error in the VU duration query", e);
		    	}
		    	finally
		    	{
		    		//close the cursor
		    		if(c != null)
		    			c.close();
		    	}
	    	}
			else
			{
				result.nStatus = 3;
				ChargingStatePluginImpl.privateLogger.e("Query string could not be built.");
			}
		}
		else
		{
			ChargingStatePluginImpl.privateLogger.d("POI not found!");
		}
		
		return result;
	}

	/**
	 * Adds up charging seconds over every weekly occurrence of timeWindow that starts before the
	 * query end. timeWindow.nResolution must be non-zero here.
	 */
	public static ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime CalculateChargeTimeDuringTimeWindow(Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> aChargeEvents, ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval queryRange, DenaliTimeWindow timeWindow)
	{
		//Returns only the time that is accounted for by the event data
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime result = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime();
		result.nStatus = 0;
		
		//First lets find the time window(s) that spans the query range
		int nFirstWindowStartTime; //this is the time when the first occurrence starts
		
		//find the beginning of the week that contains the queryRange start time
		int nWeekStartTime = (int)(queryRange.nStartTime - CommonUtils.GetTOW(queryRange.nStartTime));
		//let's find the TOW that defines the start time for the TimeWindow
		long[] nTimeWindowRange = new long[2];
		// The boolean result is not checked, so an invalid window leaves the offsets at 0.
		CommonUtils.DenaliTimeWindowToSeconds(timeWindow, nTimeWindowRange); //offset from beginning of week, in seconds
		nFirstWindowStartTime = nWeekStartTime + (int)nTimeWindowRange[0];
		// If this week's occurrence starts after the range end, the previous week's occurrence may
		// still overlap the range start.
		if(nFirstWindowStartTime >= queryRange.nEndTime)
		{
			nFirstWindowStartTime -= CommonUtils.SECONDS_PER_WEEK; //then we need the previous occurrence
		}
		
		// Example: nWindowLength 4 at resolution 24 gives 4 * 3600 = 14400 seconds.
		int nWindowLength = timeWindow.nWindowLength * (CommonUtils.SECONDS_PER_DAY / timeWindow.nResolution);
		
		ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval currentWindow = new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval(nFirstWindowStartTime, nFirstWindowStartTime + nWindowLength);

		while(currentWindow.nStartTime < queryRange.nEndTime)
		{
			//check if the timeWindow intersects with the queryrange
			if(currentWindow.nStartTime <= queryRange.nEndTime && currentWindow.nEndTime >= queryRange.nStartTime)
			{
				//calculate the observed time and charging time inside logged data
				ChargingStatePluginImpl.privateLogger.b("Inspecting TimeWindow " + currentWindow.nStartTime + "->" + currentWindow.nEndTime);
				// The initial state is taken at each window's own start. The end is clipped to the
				// query end, but the start is not clipped to the query start.
				ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime currentRangeResult = CalculateChargeTime(aChargeEvents, GetInitialChargeState(aChargeEvents, currentWindow.nStartTime), new ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval(currentWindow.nStartTime, Math.min(currentWindow.nEndTime, queryRange.nEndTime)));
				
				//aggregate the results by adding
				result.nStatus = currentRangeResult.nStatus;
				// The clipped window length is added here, matching the charging seconds.
				result.nObservedSeconds += currentRangeResult.nObservedSeconds;
				result.nChargingSeconds += currentRangeResult.nChargingSeconds;
			}
			else
			{
				ChargingStatePluginImpl.privateLogger.b("Skipping TimeWindow " + currentWindow.nStartTime + "->" + currentWindow.nEndTime);
			}
			
			//move to the next week
			currentWindow.nStartTime += CommonUtils.SECONDS_PER_WEEK;
			// Both bounds move together, so the window length is preserved each week.
			currentWindow.nEndTime += CommonUtils.SECONDS_PER_WEEK;
		}
		
		return result;
	}
}
