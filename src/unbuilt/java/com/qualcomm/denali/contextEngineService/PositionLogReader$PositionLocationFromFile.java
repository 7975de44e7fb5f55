/*
 * Iterates over PositionLocation records read one at a time from the position log file, each
 * decoded by LocationSerialHelper.readData. One record is read ahead into pendingRecord, so
 * hasNext can answer without losing data. End of file or an I/O error closes the stream and ends
 * the iteration.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

public class PositionLogReader$PositionLocationFromFile implements Iterator<PositionLocation> { 
	
	private Context context;
	private DataInputStream input = null;
	private LocationSerialHelper pendingRecord = null;
	
	public PositionLogReader$PositionLocationFromFile(Context context) {
		this.context = context;
		try {
			// If the file cannot be opened, input stays null and hasNext returns false from the
			// start.
			input = new DataInputStream(
				new BufferedInputStream(
					(FileInputStream) openFile(
						PositionLogger.POSITION_privateLogger_FILE_PATH, true, true)));
		} catch (FileNotFoundException e) {
			PositionLogReader.privateLogger.b("Unable to open log file: " + 
				PositionLogger.POSITION_privateLogger_FILE_PATH );
		}
	}
	
	// Opens the file for reading, or for writing (appending if requested)
	public Closeable openFile(String name, boolean read, boolean append) throws FileNotFoundException {
		return read 
			? context.openFileInput(name) 
			: context.openFileOutput(name, append ? Context.MODE_APPEND : Context.MODE_PRIVATE);
	}
	
	@Override
	protected void finalize () {
		this.close();
	}
	
	@Override
	public boolean hasNext() {
		// Reads only when no record is pending, so repeated calls skip nothing.
		if (pendingRecord==null && input!=null)
		{
			try {
				pendingRecord = new LocationSerialHelper();
				pendingRecord.readData( input);
			} catch (EOFException e) {
				pendingRecord = null;
				this.close();
			} catch (IOException e) {
				PositionLogReader.privateLogger.e("File I/O error", e);
				pendingRecord = null;
				this.close();
			}
		}
		return pendingRecord!=null;
	}
	@Override
	public PositionLocation next() {
		PositionLocation next = null;
		// When exhausted this returns null instead of throwing NoSuchElementException.
		if (hasNext())
		{
			next = pendingRecord.location();
			pendingRecord = null;
		}
		return next;
	}
	
	@Override
	public void remove() {
	}
	
	public void close() {
		if (input!=null) {
			try {
				input.close();
			} catch (IOException e) {
				PositionLogReader.privateLogger.e("File I/O error", e);
			}
			// Nulling input makes later calls, including the one from finalize, do nothing.
			input = null;
		}
	}
};
