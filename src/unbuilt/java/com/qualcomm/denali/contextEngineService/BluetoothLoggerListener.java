/*
 * Receives Bluetooth scan and connection callbacks and writes them into the logger's tables. It
 * keeps one BluetoothInfoTable row per address, and scan and connection rows point to that row by
 * rowid. run starts a scan when the logger's task fires. Connection state is held across
 * callbacks: a connect stores the address and start time and inserts a row, and a later state
 * change updates that same row. Logged scans and connections also refresh the BluetoothLogger
 * timestamp that queries report.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.qualcomm.denali.contextEngineService.dataAbstraction.BluetoothListener;
import com.qualcomm.denali.contextEngineService.dataAbstraction.BluetoothListener$ConnectionState;
import com.qualcomm.denali.contextEngineService.dataAbstraction.BluetoothManager;

final class BluetoothLoggerListener
  implements BluetoothListener, Runnable
{
  private BluetoothLogger logger;
  private String connectedAddress;
  private long connectionStartTime;
  
  BluetoothLoggerListener(BluetoothLogger logger)
  {
    this.logger = logger;
  }
  
  public final void run()
  {
    BluetoothLogger.privateLogger.debug("bt start scan");
    BluetoothManager.theBluetoothManager().startScan();
  }
  
  public final void onDeviceFound(String address, String name, short rssi)
  {
    // Times are whole seconds, e.g. 5123 ms becomes 5.
    long _scanTimestamp = System.currentTimeMillis() / 1000L;
    
    int deviceRow = -1;
    
    Cursor cursor = this.logger.dbAdapter._database.query(true, "BluetoothInfoTable", new String[] { "rowid", "name" }, "address= ?", new String[] { String.valueOf(address) }, null, null, null, null);
    
    cursor.moveToFirst();
    if (!cursor.isAfterLast())
    {
      deviceRow = cursor.getInt(0);
      String prevName = cursor.getString(cursor.getColumnIndex("name"));
      // Rewrites the stored name only when it differs, including null to a name and a name to
      // null.
      if (((prevName == null) && (name != null)) || ((prevName != null) && (!prevName.equals(name))))
      {
        ContentValues cv = new ContentValues();
        cv.put("address", address);
        cv.put("name", name);
        this.logger.dbAdapter._database.update("BluetoothInfoTable", cv, "rowid =" + deviceRow, null);
      }
    }
    else
    {
      // An unknown address gets a new info row first, and the re-query below reads back its rowid
      // for the scan row.
      DBUtil$ContentValue[] values = new DBUtil$ContentValue[2];
      
      values[0] = new DBUtil$ContentValue("address", address);
      values[1] = new DBUtil$ContentValue("name", name);
      
      DBUtil.insert(this.logger.dbAdapter._database, "BluetoothInfoTable", values);
      cursor.close();
      cursor = this.logger.dbAdapter._database.query(true, "BluetoothInfoTable", new String[] { "rowid" }, "address= ?", new String[] { String.valueOf(address) }, null, null, null, null);
      
      cursor.moveToFirst();
      deviceRow = cursor.getInt(0);
    }
    DBUtil$ContentValue[] values = new DBUtil$ContentValue[4];
    
    values[0] = new DBUtil$ContentValue("infoRow", deviceRow);
    values[1] = new DBUtil$ContentValue("scanTimestamp", _scanTimestamp);
    values[2] = new DBUtil$ContentValue("scanLevel", rssi);
    // Time-window queries compare against this time-of-week column rather than scanTimestamp.
    values[3] = new DBUtil$ContentValue("scanTimestampTow", CommonUtils.GetTOW(_scanTimestamp));
    
    DBUtil.insert(this.logger.dbAdapter._database, "BluetoothScanTable", values);
    cursor.close();
    BluetoothLogger.privateLogger.debug(String.format("Bluetooth device handling done.", new Object[0]));
    
    this.logger.dbAdapter.updateComponentTimestamp("BluetoothLogger", System.currentTimeMillis() / 1000L);
  }
  
  public final void onConnectionStateChanged(BluetoothListener$ConnectionState state, String address)
  {
    // Any state other than CONNECTED is treated as the end of the stored connection.
    boolean _scanResult = state == BluetoothListener$ConnectionState.CONNECTED;
    if (_scanResult)
    {
      this.connectedAddress = address;
      this.connectionStartTime = (System.currentTimeMillis() / 1000L);
    }
    int deviceRow = -1;
    // The query uses the stored connectedAddress, not the callback's address, so a later change
    // closes the connection recorded at connect time. Nothing is written unless a scan has already
    // created an info row for that device.
    Cursor cursor = this.logger.dbAdapter._database.query(true, "BluetoothInfoTable", new String[] { "rowid" }, "address= ?", new String[] { String.valueOf(this.connectedAddress) }, null, null, null, null);
    
    cursor.moveToFirst();
    if (!cursor.isAfterLast())
    {
      deviceRow = cursor.getInt(0);
      
      ContentValues cv = new ContentValues();
      
      cv.put("infoRow", Integer.valueOf(deviceRow));
      cv.put("connectionStart", Long.valueOf(this.connectionStartTime));
      // On connect, start and end are both now, giving a zero-length row that a later change
      // extends.
      long connectionEndTime = System.currentTimeMillis() / 1000L;
      cv.put("connectionEnd", Long.valueOf(connectionEndTime));
      
      cv.put("connectionStartTow", Long.valueOf(CommonUtils.GetTOW(this.connectionStartTime)));
      
      cv.put("connectionEndTow", Long.valueOf(CommonUtils.GetTOW(connectionEndTime)));
      try
      {
        if (_scanResult) {
          this.logger.dbAdapter._database.insert("BluetoothConnectionTable", null, cv);
        } else {
          // Finds the row by device and start time. For example, infoRow 7 started at 1000 s gets
          // connectionEnd set to the current second.
          this.logger.dbAdapter._database.update("BluetoothConnectionTable", cv, "infoRow =" + deviceRow + " AND " + "connectionStart" + "= " + this.connectionStartTime, null);
        }
      }
      catch (SQLiteException e)
      {
        BluetoothLogger.privateLogger.error("Error in getting the Bluetooth connection table", e);
      }
      // The timestamp changes only when the device was known and a write was attempted.
      this.logger.dbAdapter.updateComponentTimestamp("BluetoothLogger", System.currentTimeMillis() / 1000L);
    }
    cursor.close();
  }
}
