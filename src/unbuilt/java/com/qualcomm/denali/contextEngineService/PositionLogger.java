/*
 * Location plugin that requests fixes from the location manager at the fixMS interval, keeps the
 * time of the latest fix, and can empty or copy the position log file. init must run before start
 * and setConfig: it creates the location manager, fills the settings map that setConfig writes
 * through, and seeds lastFixTime from the log's first record. start and stop switch location
 * updates and the daily truncate task on and off together, guarded by started. process hands
 * scheduling over to that task.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.os.Bundle;

import com.qualcomm.denali.contextEngineService.dataAbstraction.LocationFactory;
import com.qualcomm.denali.contextEngineService.dataAbstraction.LocationFix;
import com.qualcomm.denali.contextEngineService.dataAbstraction.LocationListener;
import com.qualcomm.denali.contextEngineService.dataAbstraction.LocationManager;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class PositionLogger extends Observable implements DenaliContextEnginePlugin {
	
	public static final com.c.b.a_2 privateLogger = com.c.b.b.a( PositionLogger.class);
	
	// Opens the file for reading, or for writing (appending if requested)
	static Closeable openFile(Context context, String name, boolean read, boolean append) throws FileNotFoundException {
		return read 
    		? context.openFileInput(name) 
    		: context.openFileOutput(name, append ? Context.MODE_APPEND : Context.MODE_PRIVATE);
	}
	
	public static final String msg_LocationFixReceived = "LocationFixReceived";
	public static final String msg_LocationFileFixPurged = "LocationFileFixPurged";
	//
	public static final String POSITION_privateLogger_FILE_PATH = "vupositionlog";
	
	Context context;
	
	public PositionLogger()
	{
		// The 30l makes the product long arithmetic: 30*24*3600*1000 is 2,592,000,000, which would
		// overflow int.
		this(
			30*60*1000, // 30 minute gps fix interval.
			30l*24*3600*1000 // position file time window, milliseconds (30 days)
		);
	}
	
	public PositionLogger(
		long desiredFixIntervalMS,
		long desiredFileTimeWindow)
	{
		super();
		
		// Field initializers run after super() and before these calls, so these calls replace the
		// one-hour and thirty-day field defaults.
		fixInterval.setValue( desiredFixIntervalMS);
		fileTimeWindow.setValue( desiredFileTimeWindow);
		
		truncateTask._taskRunTimeParam = 0;
		// 86400*1000 is 86,400,000 ms, one day, which fits in an int.
		truncateTask._taskRunIntervalMS = 86400*1000; // run once a day.
	}

	@Override
	protected void finalize ()
	{
		stop();
	}
	
	boolean started = false;
	long lastFixTime = -1;
	long lastUpdateTime = -1;
	
	/**
	 * run only returns 0.
	 */
	final DenaliContextEngineRecurringTask truncateTask = new DenaliContextEngineRecurringTask(){
		public int run()
		{
			return 0;
		}
	};
	
	final PositionLogger$LongSetting fixInterval = new PositionLogger$LongSetting() {

		@Override
		public long getValue() {
			return _fixInterval;
		}

		@Override
		public void setValue(long desiredValue) {
			_fixInterval=desiredValue;
		}

		// value
		private long _fixInterval=1000*60*60; // 1 hour
	};
	
	// 30 * 24hrs * 3600 sec/hr * 1000 milisec/sec
	final PositionLogger$LongSetting fileTimeWindow = new PositionLogger$LongSetting() {

		@Override
		public long getValue() {
			return _fileTimeWindow;
		}

		@Override
		public void setValue(long desiredValue) {
			_fileTimeWindow=desiredValue;
		}

		// value
		private long _fileTimeWindow=30l*24*3600*1000; // 30 days
	};
	
	final PositionLogger$LongSetting fixPad = new PositionLogger$LongSetting() {

		@Override
		public long getValue() {
			return _fixPad;
		}

		@Override
		public void setValue(long desiredValue) {
			_fixPad=desiredValue;
		}

		// value
		private long _fixPad=1000*60; // 1 minute
	};
	
	private LocationManager locationManager;
	
	private final LocationListener locationListener = 
		new LocationListener() {
			@Override
			public void onLocationChanged(LocationFix fix) {
				// Only the fix time is kept; the location itself is not stored here.
				lastFixTime = fix.getLocation().getTime();
			}

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
				// Nothing needed here
			}

			@Override
			public void onProviderEnabled(String provider) {
				// Nothing needed here
			}

			@Override
			public void onProviderDisabled(String provider) {
				// Nothing needed here
			}
	};

	final void startLocationUpdates() {
		// The interval is read when updates are requested, so a changed fixMS takes effect only at
		// the next start.
		locationManager.requestUpdates(
				locationListener, 
				fixInterval.getValue());
	}
	
	final void stopLocationUpdates() {
		locationManager.removeUpdates(locationListener);
	}

	private final Map<String, PositionLogger$LongSetting> settings = new HashMap<String, PositionLogger$LongSetting>();
	private final PositionLogger$LongSetting logTruncateRunTime = new PositionLogger$LongSetting() {

		@Override
		public long getValue() {
			return _logTruncateRunTime;
		}

		@Override
		public void setValue(long desiredValue) {
			_logTruncateRunTime=desiredValue;
		}

		private long _logTruncateRunTime=0; // 0hr
	};
	
	private final PositionLogger$LongSetting logTruncateInterval = new PositionLogger$LongSetting() {
		
		@Override
		public long getValue() {
			return _logTruncateInterval;
		}

		@Override
		public void setValue(long desiredValue) {
			_logTruncateInterval=desiredValue;
		}

		// Having no initializer, it starts at 0 until setConfig sets LogTruncateIntervalMS.
		private long _logTruncateInterval;
	}; 

	@Override
	public void init(
			Context iContext, DenaliDBAdapter iDBAdapter)
	{
		// start and stop do nothing while locationManager is null, so they depend on this call.
		locationManager = LocationFactory.theLocationFactory().createLocationManager();
		
		this.context = iContext;
		
		settings.put("fixMS", fixInterval);
		settings.put("fileTimeWindow", fileTimeWindow);
		settings.put("fixPadMS", fixPad);
		
		// Log truncation schedule
		settings.put("LogTruncateRunTimeMS", logTruncateRunTime);
		settings.put("LogTruncateIntervalMS", logTruncateInterval);
		
		// Take the time of the first logged position
		PositionLogReader$PositionLocationFromFile calLocs = PositionLogReader.getLocations( context);
		// Seeds lastFixTime from the log's first record; an empty or missing log leaves it at -1.
		if (calLocs.hasNext()) { 
			lastFixTime = calLocs.next().location().getTime();
		}
		calLocs.close();
	}
	
	@Override
	public void start() {
		// started stops a second start from requesting updates twice.
		if (!started && locationManager!=null) {
			privateLogger.b("Starting");
			startLocationUpdates();
			//
			// Initial run of truncate task
			this.truncateTask.Run();
			//
			this.truncateTask.Start();
			started = true;
		}
	}
	
	@Override
	public void stop() {
		if (started && locationManager!=null) {
			stopLocationUpdates();
			this.truncateTask.Stop();
			started = false;
		}
	}
	
	/*
	 * Empty the position log file
	 */
	public void purge() {
		// Opening without append truncates the file
		try {
			FileOutputStream outputStream = (FileOutputStream) openFile(context, 
				POSITION_privateLogger_FILE_PATH, 
				false,
				false);
			// Closing at once leaves the file at zero length.
			outputStream.close();
			privateLogger.b("Deleted position logs");
		}
		catch (FileNotFoundException e) {
			privateLogger.e("Error file not found" , e);
		}
		catch (IOException e) {
			privateLogger.e("File I/O error", e);
		}
	}
	
	@Override
	public void setConfig(String[][] params) {
		privateLogger.b("setConfig()");
		// Each key must be one registered in init, otherwise settings.get returns null and
		// setValue throws NullPointerException. Values parse as int, so nothing above
		// 2,147,483,647 ms can be set; the thirty-day default of 2,592,000,000 cannot be restored
		// this way.
		for (int i=0, end=params.length; i<end; i++)
		{
			// item[0] is the key, item[1] is the value
			settings.get(
				params[i][0].trim()).setValue(
					Integer.valueOf(
						params[i][1].trim()).intValue());
		}
	}
	
	@Override
	public long process() {
		return this.truncateTask.ProcessTask();
	}

	// I/O errors are rethrown unchecked
	public static void copyFile(Context context, String inputFile, String outputFile) {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		try {
			try {
				// The output opens without append, so an existing destination is overwritten.
				inChannel = ((FileInputStream) openFile(context, inputFile, true, false)).getChannel();
				outChannel =
					((FileOutputStream) openFile(context, outputFile, false, false)).
						getChannel();
				try {
					long size = inChannel.size();
					inChannel.transferTo(0, size, outChannel);
				}
				catch (IOException e) {
					throw e;
				}
			}
			finally {
				// Either channel may still be null if its open failed; each non-null one is closed
				// even when transferTo throws.
				if (inChannel != null)
					inChannel.close();
				if (outChannel != null)
					outChannel.close();
			}
		}
		catch (IOException e) {
			// rethrow never returns; the throw here only satisfies the compiler's flow checks.
			throw rethrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call and the cast is erased, so the checked
		// IOException propagates unchanged without a throws clause.
		throw (T) thrown;
	}

}
