package com.briveto.sdk;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.FormatterClosedException;
import java.util.GregorianCalendar;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
* Logging system that writes to system debug output and, optionally, to a log file. Both behaviors take advantage of
* the standard Java formatter to construct messages.
*
**/
public class Logger {

	protected static final String TAG = "Swirl";

	/**
	* Log levels.
	*/
	public enum LogLevel {
		NONE(0),
		ERROR(1),
		WARNING(2),
		INFO(3),
		VERBOSE(4),
		NOTIFY(5),
		DEBUG(6),
		DEBUG2(7),
		DEBUG3(8);

		private final int intVal;
		private LogLevel(int intVal) {
			this.intVal = intVal;
		}

		/**
		 * Return the integer value.
		 *
		 * @return the integer value
		 */
		public int toInteger() {
			return intVal;
		}

		/**
		 * Return the log level for the specified integer level.
		 *
		 * @return the matching log level
		 */
		static public LogLevel fromInteger(int wantedLevel) {
			// Clamp into 0..8 before searching, so -3 gives NONE and 12 gives DEBUG3.
			wantedLevel = Math.max(0, Math.min(LogLevel.DEBUG3.toInteger(), wantedLevel));
			for (LogLevel level : LogLevel.values()) {
				if (level.toInteger() == wantedLevel)
					return level;
			}
			return null;
		}
	}

	/**
	* Keep track of how many bytes we've written through here.
	**/
	static class SizingFileOutputStream extends FileOutputStream {

		private long mByteCount;

		public SizingFileOutputStream(File file) throws FileNotFoundException {
			// Append mode, so the count starts at the existing file size and the size limit
			// includes earlier sessions.
			super(file, true);
			mByteCount = file.length();
		}

		public long getByteCount() { return mByteCount; }

		@Override
		public void write(int oneByte) throws IOException {
			super.write(oneByte);
			// Counts only bytes that reach this stream, not text still held in a wrapping buffer.
			++mByteCount;
		}

		@Override
		public void write(byte[] buffer) throws IOException {
			super.write(buffer);
			mByteCount += buffer.length;
		}

		@Override
		public void write(byte[] buffer, int offset, int count) throws IOException {
			super.write(buffer, offset, count);
			mByteCount += count;
		}

	}

	/**
	* Tracks the state of external storage while logging to an external path.
	**/
	static class StateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			String path = intent.getDataString();

			// Report and process.
			if (Logger.sConsole)
				Log.d(Logger.TAG, Logger.format(Logger.TAG, "external storage state %s path %s", action, path).toString());
			// With no external path, the receiver removes itself.
			synchronized (Logger.class) {
				if (Logger.sPath == null || !Logger.sPathExternal) {
					Logger.unregisterReceiver();
				} else {
					if (!Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
						Logger.sExternalWriteMounted = false;
					} else if (intent.getBooleanExtra("read-only", false)) {
						if (Logger.sConsole)
							Log.d(Logger.TAG, Logger.format(Logger.TAG, "external storage mounted but read-only").toString());
						Logger.sExternalWriteMounted = false;
					} else {
						Logger.sExternalWriteMounted = true;
						// Newly mounted media may lack the directory. If it cannot be created,
						// sPath is cleared and listening stops.
						if (!Logger.verifyLogDirectory())
							Logger.unregisterReceiver();
					}
				}
			}
		}

	}

	/**
	* Binds together as single OBJECT all the components used in the formatting, writing, and tracking of file sizes associated with
	* a single buffered file write session.
	*
	**/
	static class WriterFormatter {

		private SizingFileOutputStream mSizingOutputStream;
		private BufferedWriter mBufferedWriter;
		private Formatter mFormatter;

		public WriterFormatter(File path) throws FileNotFoundException {
			mSizingOutputStream = new SizingFileOutputStream(path);
			mBufferedWriter = new BufferedWriter(new OutputStreamWriter(mSizingOutputStream, Charset.forName("UTF-8").newEncoder()));
			// US locale keeps number and date output the same on every device.
			mFormatter = new Formatter(mBufferedWriter, Locale.US);
		}

		public Writer getWriter() { return mBufferedWriter; }

		public Formatter getFormatter() { return mFormatter; }

		public long getByteCount() { return mSizingOutputStream != null ? mSizingOutputStream.getByteCount() : 0; }

	}

	/**
	* Threadlocal formatters.
	**/
	private static final ThreadLocal<Formatter> sFormatter = new ThreadLocal<Formatter>() {
		@Override
		protected Formatter initialValue() {
			// One buffer per thread. format() returns this same builder, so a result is valid only
			// until that thread formats again.
			return new Formatter(new StringBuilder(), Locale.US);
		}
	};

	// App context is needed to tell the media scanner about our log files and to watch external storage.
	private static Context sAppContext = null;

	// Initialized log system.
	private static boolean sInitialized = false;

	// Log level.
	private static LogLevel sLogLevel = LogLevel.INFO;

	// Console logging.
	static boolean sConsole = true;

	// File logging.
	private static boolean sNotify = false;
	private static int sMaxLogFiles = 0;
	private static long sMaxLogSize = 0;
	private static boolean sRolling = false;
	static File sPath = null;
	static boolean sPathExternal = false;
	static boolean sExternalWriteMounted = false;
	private static StateReceiver sExternalStateReceiver = new StateReceiver();
	private static WriterFormatter sWriter = null;

	// Date and calendar instances for formatting the outcome.
	private static Calendar sCalendar = new GregorianCalendar(Locale.US);
	private static Date sDate = new Date();

	/**
	* Initializes the Logger class... should be called very early in the launch of the application.
	*
	* @param context Context to use for monitoring the state of external storage.
	* @param path Path to use for log file.
	* @param logLevel Log level.
	* @param console Log to console.
	* @param background Indicates if app is launching in the background.
	*
	*/
    public static synchronized void init(Context context, File path, LogLevel logLevel, boolean console, boolean background) {
		// Only the first call sets level, console and path. Later calls only write a new start
		// banner.
		if (!sInitialized) {
			sInitialized = true;
			sAppContext = context;
			sLogLevel = logLevel;
			sConsole = console;
			sNotify = false;
			sMaxLogFiles = 4;
			sMaxLogSize = Util.mb(4);

			setPath(path);
			start(false, background);
		} else {
			start(true, background);
		}
    }

	/**
	* Update the logging level.
	*
	* @param newLogLevel Desired log level.
	*
	**/
	public static synchronized void setLogLevel(LogLevel newLogLevel) {
		sLogLevel = newLogLevel;
	}

	/**
	* Set the console logging state.
	*
	* @param enabled Set to true to enable console logging, false to disable.
	*
	**/
	public static void setConsole(boolean enabled)  {
		sConsole = enabled;
	}

	/**
	* Set the notify flag.
	*
	* @param enabled Set to true to enable notify, false to disable.
	*
	**/
	public static void setNotify(boolean enabled) {
		sNotify = enabled;
	}

	/**
	* Set the maximum number of log files to maintain.
	*
	* @param maxLogFiles Maximum number of log files to maintain during file logging operations.
	*
	**/
	public static void setMaxLogFiles(int maxLogFiles) {
		sMaxLogFiles = maxLogFiles;
	}

	/**
	* Set the maximum number of bytes allocated to log file storage.
	*
	* @param maxLogSize Maximum number of allocated bytes for log file storage.
	*
	**/
	public static void setMaxLogSize(long maxLogSize) {
		sMaxLogSize = maxLogSize;
	}

	/**
	* Sets or changes the file where we log. Note that this can be a potentially expensive operation in that
	* the current log file will be closed out.
	*
	* @param path New file path.
	*
	**/
	public static synchronized void setPath(File path) {
		// Null path halts file writes.
		flush();
		// flush() runs before sPath changes, so the old file is closed and scanned under its own
		// path.
		sPath = path;

		// If path has been null'd, cleanup.
		if (path == null) {
			sPathExternal = false;
			if (sConsole)
				Log.d(TAG, format(TAG, "no file log path").toString());
			unregisterReceiver();
		} else {
			// Path is specified... manage the external flag that lets us know if we have to look at the
			// state of external storage before we write to the file.
    		File externals = Environment.getExternalStorageDirectory();
			// Substring test: any path containing the external storage root counts as external.
			sPathExternal = externals != null && sPath.getAbsolutePath().contains(externals.getAbsolutePath());
			if (!sPathExternal) {
				// Path is internal storage. Drop the receiver, make sure we have a directory.
				unregisterReceiver();
				verifyLogDirectory();
			} else {
				// Path is on external storage. Make sure we have WRITE_EXTERNAL_STORAGE permission, and register the receiver.
				if (sAppContext == null || !Util.hasPermission(sAppContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					// Can't log to an external path without the WRITE_EXTERNAL_STORAGE permission.
					sPath = null;
					sPathExternal = false;
					if (sConsole)
						Log.d(TAG, format(TAG, "no file logging, can't verify external write permission").toString());
					unregisterReceiver();
				} else {
					// We have write external permission and we're being asked to log on an external path. Register the
					// receiver.
					registerReceiver();
				}
			}
		}
	}

	/**
	* Make sure the log directory exists.
	*
	* @return True if log directory exists.
	*
	**/
	static synchronized boolean verifyLogDirectory() {
		if (sPath != null) {
			File parent = sPath.getParentFile();
			// mkdirs() returns false when the directory already exists, hence the isDirectory()
			// check.
			boolean isDirectory = parent.mkdirs() || parent.isDirectory();
			if (!isDirectory) {
				sPath = null;
				sPathExternal = false;
				if (sConsole)
					Log.d(TAG, format(TAG, "no file logging, can't create directory structure").toString());
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

    private static synchronized void start(boolean reopen, boolean background) {
		i(TAG, "START: ==========================================================================");
		i(TAG, "START: Swirl SDK %s Android %d Memory:%d Uptime:%d background=%b reset=%b", "2.5.4 (22137r)", android.os.Build.VERSION.SDK_INT, Runtime.getRuntime().totalMemory(), android.os.SystemClock.uptimeMillis(), background, reopen);
		d(TAG, "START: LOG_PATH=%s", sPath);
		i(TAG, "START: ==========================================================================");
		// Closes the file so the banner is on disk right away.
		flush();
    }

    public static boolean e(String category, String formatString, Object...args) {
		return log(LogLevel.ERROR, category, formatString, args);
    }
    
    public static boolean w(String category, String formatString, Object...args) {
		return log(LogLevel.WARNING, category, formatString, args);
    }

	public static boolean i(String category, String formatString, Object...args) {
		return log(LogLevel.INFO, category, formatString, args);
    }

	public static boolean v(String category, String formatString, Object...args) {
		return log(LogLevel.VERBOSE, category, formatString, args);
    }

	public static boolean n(String category, String formatString, Object...args) {
		return log(LogLevel.NOTIFY, category, formatString, args);
    }

	public static boolean d(String category, String formatString, Object...args) {
		return log(LogLevel.DEBUG, category, formatString, args);
    }

	public static boolean d2(String category, String formatString, Object...args) {
		return log(LogLevel.DEBUG2, category, formatString, args);
    }

	public static boolean d3(String category, String formatString, Object...args) {
		return log(LogLevel.DEBUG3, category, formatString, args);
    }

	private static boolean log(LogLevel level, String category, String formatString, Object...args) {

		// Skip messages above the current log level.
		if (sLogLevel.ordinal() < level.ordinal())
			return false;

		String formatted;
		try {
			formatted = format(category, formatString, args).toString();
		} catch (IllegalFormatException e) {
			// Report format errors as errors.
			level = LogLevel.ERROR;
			// Formatted with no arguments, so the format string is appended verbatim and stray %
			// characters cannot throw a second time.
			formatted = format(category, "IllegalFormatException: \"" + formatString + "\" " + Arrays.asList(args)).toString();
		}

		// Log to console.
        if (sConsole) {
			switch (level) {
				case ERROR:
					Log.e(TAG, formatted);
					break;
				case WARNING:
					Log.w(TAG, formatted);
					break;
				case INFO:
					Log.i(TAG, formatted);
					break;
				case VERBOSE:
				case NOTIFY:
					Log.v(TAG, formatted);
					break;
				case DEBUG:
				case DEBUG2:
				case DEBUG3:
					Log.d(TAG, formatted);
					break;
			}
        }

		// No file writes while the log is being rolled.
		if (sRolling)
			return true;

		synchronized(Logger.class) {
			try {
				// A zero size limit disables file output. External paths also need writable
				// mounted storage.
				if (sMaxLogSize > 0 && sPath != null && (!sPathExternal || sExternalWriteMounted)) {
					if (sWriter == null) {
						sWriter = new WriterFormatter(sPath);
						if (sAppContext != null) {
							// Let the media scanner see a newly created external log file.
							if (sPathExternal && sWriter.getByteCount() == 0)
								MediaScannerConnection.scanFile(sAppContext, new String[] { sPath.getAbsolutePath() }, null, null);
						}
					}
					sDate.setTime(System.currentTimeMillis());
					sCalendar.setTime(sDate);
					Writer writer = sWriter.getWriter();
					// Prefix is date, time with milliseconds and zone, epoch seconds to three
					// decimals, thread id as at least four hex digits, and level padded to 7. For
					// example, thread 291 at level ERROR gives "0123 ERROR  ".
					sWriter.getFormatter().format("[%1$tF %1$tT.%1$tL %1$tz %2$.3f] %3$04X %4$-7s ", sCalendar, sDate.getTime() / 1000.0, android.os.Process.myTid(), level.name());
					// Appends the thread-local buffer filled by format() above. Any format() call
					// on this thread in between would overwrite it.
					writer.append((StringBuilder) sFormatter.get().out());
					writer.write('\n');

					// Flush on warnings and errors; roll the file once it grows past the size limit.
					long size = sWriter.getByteCount();
					// ERROR and WARNING close the file so they reach disk at once. flush() returns
					// the final count and clears sWriter, so the next message reopens the file.
					if (level.ordinal() <= LogLevel.WARNING.ordinal())
						size = flush();

					// roll() flushes first, so it is safe to call while the writer is open.
					if (size >= sMaxLogSize)
						roll(true);
				}
			} catch (FileNotFoundException x) {
	            if (sConsole)
		            Log.d(TAG, format(TAG, "error opening log file %s", x).toString());
			} catch (IOException x) {
				if (sConsole)
					Log.d(TAG, format(TAG, "error writing log file %s", x).toString());
				// Dropping the writer makes the next message reopen the file in append mode.
				flush();
			} catch (FormatterClosedException x) {
				if (sConsole)
					Log.d(TAG, format(TAG, "error writing log file %s", x).toString());
				flush();
			}
			return true;
		}
    }

	/**
	* Formats the message for output.
	*
	* @param category Category string to set apart message in debug and system output.
	* @param formatString String format.
	* @param args Format arguments.
	* @return Formatted message suitable for debug and system output.
	*
	**/
	protected static StringBuilder format(String category, String formatString, Object...args) {
		Formatter f = sFormatter.get();

		// Purge the state of the formatter before we use it -- otherwise we'll continue to append formats to the buffer.
		StringBuilder b = (StringBuilder)f.out();
		b.setLength(0);

		// Place the category on this log line, inside brackets.
		b.append('[').append(category).append("] ");

		// If no arguments were received, write formatString to buffer to avoid format errors
		// caused by stray formatting characters.
		if (args.length == 0)
			b.append(formatString);
		else
			f.format(formatString, args);
		return b;
	}

	/**
	* Close out the current log file if any.
	*
	* @return Size of the log file flushed, in bytes, or -1.
	*
	**/
	protected static synchronized long flush() {
		// -1 means no file was open.
		long size = -1;
		if (sWriter != null) {
			Writer writer = sWriter.getWriter();
			if (writer != null) {
				Util.flushSilently(writer);
				Util.closeSilently(writer);
			}
			size = sWriter.getByteCount();
			sWriter = null;
			
			// Let the media scanner see the updated external log file.
			if (sAppContext != null && sPathExternal)
				MediaScannerConnection.scanFile(sAppContext, new String[] { sPath.getAbsolutePath() }, null, null);

		}
		return size;
	}

	/**
	* Turns over the current log file, reopens new log file.
	*
	* @param removeOld If true, delete old log files.
	*
	**/
	protected static void roll(boolean removeOld) {
		// Guards against re-entry. log() calls this while holding the Logger.class lock.
		if (sRolling)
			return;
		sRolling = true;
		flush();
		List<String> paths = new ArrayList<String>();
		// %.0f rounds the time to a whole number. A base of app, extension log and time 12345.6
		// give app.12346.log.
		File record = new File(String.format(Locale.US, "%s.%.0f.%s", Util.fileWithoutExtension(sPath), Util.currentTime(), Util.fileExtension(sPath)));
		// Paths are reported only if the rename succeeded. Otherwise the oversized file stays
		// current, and the next write rolls again.
		if (sPath.renameTo(record)) {
            paths.add(sPath.getAbsolutePath());
            paths.add(record.getAbsolutePath());
        }

		// Remove the oldest rolled logs beyond the limit.
		if (removeOld) {
			List<File> archived = rolledLogs();
			Iterator<File> iter = archived.iterator();
			// Removes entries from the oldest end until fewer than sMaxLogFiles remain. With 4,
			// three rolled files are kept beside the current one. With 0, all are deleted.
			while (iter.hasNext() && archived.size() >= sMaxLogFiles) {
				File old = iter.next();
				Util.remove(old);
				iter.remove();
                paths.add(old.getAbsolutePath());
			}
		}
		sRolling = false;
		if (sPathExternal && sAppContext != null && paths.size() > 0)
			MediaScannerConnection.scanFile(sAppContext, paths.toArray(new String[paths.size()]), null, null);
    }

	/**
	* Returns all log files sorted with the oldest first.
	*
	* @return All log files except the one we're currently logging to.
	*
	**/
	protected synchronized static List<File> rolledLogs() {
		// Build a collection of all log files, rolled and not.
		List<File> files = Util.contentsOfDirectoryAsFiles(sPath.getParentFile(), Util.fileWithoutExtension(sPath.getName()), true);

		// Remove the one we're logging to.
		files.remove(sPath);

		return files;
	}

	/**
	* Add the external state receiver. Call when we are logging to an external store and
	* are interested in knowing if it's been mounted elsewhere.
	*
	**/
	private static synchronized void registerReceiver() {
		// Without a context nothing can be registered, so external writes stay off.
		if (sAppContext == null) {
			sExternalWriteMounted = false;
			return;
		}
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_NOFS);
        // Media broadcasts carry a file data URI, and the filter only matches them when this
        // scheme is listed.
        filter.addDataScheme("file");
        sAppContext.registerReceiver(sExternalStateReceiver, filter);
        // The receiver only hears later changes, so the current state is read here.
        sExternalWriteMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (sExternalWriteMounted) {
			if (!verifyLogDirectory())
				unregisterReceiver();
		} else {
			if (sConsole)
				Log.d(TAG, format(TAG, "external storage not mounted & writable, will only log then").toString());
        }
	}

	/**
	* Stop listening to state changes to external storage devices.
	*
	**/
	static synchronized void unregisterReceiver() {
		sExternalWriteMounted = false;
        if (sAppContext != null) {
            // Unregistering a receiver that is not registered throws. It is ignored so this can be
            // called in any state.
            try { sAppContext.unregisterReceiver(sExternalStateReceiver); } catch (Exception eat) {}
		}
	}

}
