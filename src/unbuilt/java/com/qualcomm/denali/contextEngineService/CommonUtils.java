package com.qualcomm.denali.contextEngineService;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

import java.util.Locale;

public class CommonUtils 
{
    public static final int SECONDS_PER_MIN = 60;
    public static final int SECONDS_PER_HOUR = 60*60;
    public static final int SECONDS_PER_DAY = 60*60*24;
    public static final int SECONDS_PER_WEEK = 60*60*24*7;
    /**
     * The DB formats take numeric bounds. The EndStart variants use OR, to match values on either
     * side of a range that wraps past the end of the week.
     */
    public static final String StartEndDBIsInRangeQueryFormat = "(%s>=%d AND %s<=%d)";
    public static final String EndStartDBIsInRangeQueryFormat = "(%s>=%d OR %s<=%d)";
    public static final String StartEndRangeIsInDBQueryFormat = "(%s>=%s AND %s<=%s)";
    public static final String EndStartRangeIsInDBQueryFormat = "(%s>=%s OR %s<=%s)";
    
	/**
	 * Scans every phone data row, and the first number that matches wins. If nothing matches, the
	 * defaults are -1 and an empty key.
	 */
	public static CommonUtils$ContactIdentifier ContactIdentiferByPhoneNumber(Context context, String sPhoneNumber)
    {
		CommonUtils$ContactIdentifier result = new CommonUtils$ContactIdentifier();
		ContentResolver cr = context.getContentResolver();
		
		Cursor contactListCursor = cr.query(Data.CONTENT_URI, 
										    new String[] {
													Data.CONTACT_ID, 
													Data.LOOKUP_KEY, 
													Data.DATA1
										    		}, 
										    Data.MIMETYPE + "=" + "'" + Phone.CONTENT_ITEM_TYPE + "'", 
										    null, 
										    null);

		if(contactListCursor.moveToFirst()) 
		{
			 String currentNumber, rhsNumber = sPhoneNumber;
			 do
			 {
				 currentNumber = contactListCursor.getString(2);
				
				 // Numbers are compared by their digits only. For example, "+1 (555) 010-0199"
				 // matches "15550100199".
				 boolean match = PhoneNumberMatch(rhsNumber, currentNumber);
				
				 if(match) 
				 {
					 result.nContactId = contactListCursor.getInt(0);
					 result.lookupKey = contactListCursor.getString(1);					
					 break;
				 }
			 } while (contactListCursor.moveToNext());
		}
		contactListCursor.close();

		return result;
    }

	public static boolean PhoneNumberMatch(String sPhone1, String sPhone2)
    {    	
    	return CleanPhoneNumber(sPhone1).length() == CleanPhoneNumber(sPhone2).length() && CleanPhoneNumber(sPhone1).equalsIgnoreCase(CleanPhoneNumber(sPhone2));
    }
    
    public static String CleanPhoneNumber(String sPhone1)
    {
    	char[] lhsCharArray = sPhone1.toCharArray();
    	// The array is sized to the full input, so the unused slots stay '\0'.
    	char[] lhsCharDigits = new char[lhsCharArray.length];
    	int nDigitIndex = 0;
    	for(int charIndex = 0; charIndex < lhsCharArray.length; charIndex++)
    	{
    		if(Character.isDigit(lhsCharArray[charIndex])) //only want numbers use for cmp
    		{
    			lhsCharDigits[nDigitIndex] = lhsCharArray[charIndex];
    			nDigitIndex++;
    		}
     	}    		
    	
    	// trim() strips the trailing '\0' padding, since trim removes characters at or below a
    	// space.
    	return new String(lhsCharDigits).trim();
    }
    
    /**
     * Converts a window to week-second offsets. Example: day 6, time 22, length 4 at resolution 24
     * gives start 597600 and end 612000, which wraps to 7200. Returns false and leaves nBounds
     * untouched when the window is invalid.
     */
    public static boolean DenaliTimeWindowToSeconds(DenaliTimeWindow timeWindow, long[] nBounds)
    {
    	boolean bSuccess = true;
		// A short or null array is a caller error, unlike an invalid window.
		if(null == nBounds || nBounds.length < 2)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			if(null != timeWindow //needs to have a valid object to continue
			   	&& timeWindow.nResolution > 0
			   	&& timeWindow.nResolution <= SECONDS_PER_WEEK
			   	&& timeWindow.nTimeOfDay >= 0
			   	&& timeWindow.nWindowLength >= 0
			   	&& timeWindow.nDayOfWeek >= 0)
			{
				//convert the window to seconds					
				int nTOWResolution = (SECONDS_PER_DAY / timeWindow.nResolution);

				//this tells us the start time of the time window
				nBounds[0] = ((timeWindow.nDayOfWeek * SECONDS_PER_DAY) + (timeWindow.nTimeOfDay * nTOWResolution)) % SECONDS_PER_WEEK;
					
				//add windowlength to get the end of the timeWindow
				nBounds[1] = nBounds[0] + (timeWindow.nWindowLength * nTOWResolution);
				//adjust the value so that is inbetween 0 and SECONDS_PER_WEEK
				if(nBounds[1] >= SECONDS_PER_WEEK)
				{
					// A window of a week or longer would wrap onto itself, so it is capped to end
					// one second before its start.
					if((nBounds[1] - nBounds[0]) >= SECONDS_PER_WEEK) //the window covers the whole week
					{
						if(0 == nBounds[0])
						{
							nBounds[1] = SECONDS_PER_WEEK - 1;								
						}
						else
						{
							nBounds[1] = nBounds[0] - 1; //end just before the start
						}
					}
					else
					{
						nBounds[1] -= SECONDS_PER_WEEK;
					}
				}
			}
			else
			{
				bSuccess = false;
			}
		}
		
		return bSuccess;
    }
    
    /**
     * Two ranges overlap when any bound of one lies inside the other. values[0] and values[1] are
     * inserted into SQL as text.
     */
    public static String GetRangeQueryString(String[] names, Object[] values)
    {
    	//the ranges overlap if either bound of one range lies within the other range
    	if(null == names || names.length < 2 || null == values || values.length < 2)
    	{
    		throw new IllegalArgumentException();
    	}
    	else
    	{
    		return "(" + GetQueryStringRangeIsInDB(values, names[0]) 
    			+ " OR " + GetQueryStringRangeIsInDB(values, names[1])
    			+ " OR " + GetQueryStringRangeIsInDB(names, values[0])
    			+ " OR " + GetQueryStringRangeIsInDB(names, values[1])
    			+ ")";
    	}
    }
    
    public static String GetQueryStringDBIsInRange(String sFieldName, long[] nRange)
    {
    	if(null == sFieldName || null == nRange || nRange.length < 2)
    	{
    		throw new IllegalArgumentException();
    	}
    	else
    	{
    		//flip the format if the range wraps the end of the week
    		final String QueryStringFormat = ((nRange[0] > nRange[1]) ? EndStartDBIsInRangeQueryFormat : StartEndDBIsInRangeQueryFormat);
    		// Example: range {597600, 7200} gives "(f>=597600 OR f<=7200)".
    		return String.format(QueryStringFormat,
    													sFieldName,
    													nRange[0],
    													sFieldName,
    													nRange[1]);
    	}
    }

    /**
     * Arguments are formatted with %s, so the range ends may be column names and the field may be
     * a value. This lets one method test both directions.
     */
    public static String GetQueryStringRangeIsInDB(Object[] nRange, Object sFieldName)
    {

		if(null == nRange || nRange.length < 2)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			//build the outermost first
			String queryString 	= "(" 
				+ String.format("(%s > %s AND (",					
						            nRange[0], 
									nRange[1]) //logic checks if a range actually wraps the end of an scale
		   + String.format(EndStartRangeIsInDBQueryFormat, 
					            sFieldName,
								nRange[0],
					            sFieldName,
								nRange[1])
		   + ")) OR "
 			+ String.format(StartEndRangeIsInDBQueryFormat, 
		                        sFieldName,
		                        nRange[0],
		                        sFieldName,
		                        nRange[1])		   
		   + ")";
			
			// Shape: ((a > b AND (f>=a OR f<=b)) OR (f>=a AND f<=b)). The first part handles a
			// wrapped range.
			return queryString;
		}
		
    }

    /**
     * Returns the time of week in seconds, with weeks starting on Sunday.
     * @param sec
     * @return
     */
    public static long GetTOW(long sec)
    {
    	// Example: GetTOW(0) is 345600, and GetTOW(259200) is 0.
    	return (345600 + sec) % SECONDS_PER_WEEK;
    }    

    /**
     * Converts a point of interest to a cluster id.
     * We check if the point of interest is within the bounds of a known cluster. If it is, the cluster id is returned, otherwise -1.
     * @param poi
     * @return
     */
    public static int POIToClusterId(DenaliDBAdapter dbAdapter, DenaliLocation poi)
    {
    	// -1 is returned when no cluster contains the point or the query fails.
    	int result = -1; //this is an invalid id on the return
    	String selection;
    	Cursor c = null;    	
    	
    	try
    	{
    		//loads info from the VUInferenceEngine table directly
    		//TABLE FIELDS - bottom, top, left, right is the bounding box of the cluster
    		selection = String.format((Locale)null, 
			    					  "%s>=%f AND %s<=%f AND %s>=%f AND %s<=%f", 
			    					  "right", 
			    					  poi.dLongitude,
		    						  "left", 
		    						  poi.dLongitude,
		    						  "top", 
		    						  poi.dLatitude,
		    						  "bottom", 
		    						  poi.dLatitude);
			
			try
			{
				c = dbAdapter._database.query("VUInferenceEngineClusters", null, selection, null, null, null, null);
				
				if(c.moveToFirst())
				{
					// If clusters overlap, the first row returned wins.
					result = c.getInt(c.getColumnIndex("clusterId"));
				}
			}
			catch(SQLiteException eSQL)
			{
				eSQL.printStackTrace();
			}
    	}
    	finally
    	{
    		if(c != null)
    		{
    			c.close();
    		}
    	}
		
		return result;
    }
}
