/*
 * Opens a new reader over the position log on each call, starting at its first record; the caller
 * must close it.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;

public class PositionLogReader {
	public static final com.c.b.a_2 privateLogger = com.c.b.b.a(PositionLogReader.class); 
	
	public static PositionLogReader$PositionLocationFromFile getLocations(Context context)
	{
		return new PositionLogReader$PositionLocationFromFile(context);
	}

}
