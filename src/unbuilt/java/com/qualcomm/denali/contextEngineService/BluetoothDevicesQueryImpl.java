/*
 * Ranks Bluetooth devices for a place and time window by counting logged scan or connection rows
 * per device. Each ranked device's address and name are then resolved from BluetoothInfoTable.
 * Both public queries share queryDevices and differ only in the table and time columns that the
 * query type selects. The tables are the ones BluetoothLogger writes, and results carry that
 * logger's timestamp. As a plugin it only records its version and keeps the adapter in init, and
 * process returns -1.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;
import com.qualcomm.denali.cxsinterface.BluetoothDevicesQueryInterface;
import com.qualcomm.denali.cxsinterface.BluetoothDevicesQueryResult;
import com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

public class BluetoothDevicesQueryImpl implements DenaliContextEnginePlugin, BluetoothDevicesQueryInterface
{
  private DenaliDBAdapter dbAdapter;
  
  public static final PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(BluetoothDevicesQueryImpl.class);
  
  /**
   * Zero maxResults returns an empty result with status 0, and a negative value means no LIMIT.
   * The method returns null when the POI maps to no cluster or the query throws a SQLiteException.
   */
  private BluetoothDevicesQueryResult queryDevices(BluetoothQueryType pQueryType, DenaliLocation pPOI, DenaliTimeWindow pTimeWindow, int pMaxResults)
  {
    BluetoothDevicesQueryResult result = new BluetoothDevicesQueryResult();
    result.nConfidence = 1;
    result.nStatus = 0;
    result.nTimeStamp = this.dbAdapter.getComponentTimestamp("BluetoothLogger");
    result.setResultCount(0);
    if (pMaxResults == 0) {
      return result;
    }
    int _clusterId = -1;
    // For any POI, _clusterId stays -1, so no join with VUInferenceEngineDurations is added.
    if ((pPOI.equals(DenaliContextEngineServiceConstants.AnyPOI) ? 1 : 0) == 0)
    {
      _clusterId = CommonUtils.POIToClusterId(this.dbAdapter, pPOI);
      if (_clusterId < 0)
      {
        privateLogger.warn("POI not found!");
        return null;
      }
    }
    StringBuffer _tables = null;
    if (pQueryType == BluetoothQueryType.SCAN) {
      _tables = new StringBuffer("BluetoothScanTable");
    } else if (pQueryType == BluetoothQueryType.CONNECTION) {
      _tables = new StringBuffer("BluetoothConnectionTable");
    }
    if (_clusterId >= 0) {
      _tables.append(",VUInferenceEngineDurations vd");
    }
    StringBuffer conditions = new StringBuffer("");
    if (_clusterId >= 0)
    {
      if (pQueryType == BluetoothQueryType.SCAN) {
        // A scan matches when its timestamp falls inside a stay at the cluster. A connection is
        // matched by comparing its start/end range with the stay's range through
        // GetRangeQueryString.
        conditions.append("(" + CommonUtils.GetQueryStringRangeIsInDB(new String[] { "vd.startTime", "vd.endTime" }, "scanTimestamp"));
      } else if (pQueryType == BluetoothQueryType.CONNECTION) {
        conditions.append("(" + CommonUtils.GetRangeQueryString(new String[] { "connectionStart", "connectionEnd" }, new String[] { "vd.startTime", "vd.endTime" }));
      }
      conditions.append(" AND vd.clusterId=" + _clusterId);
      conditions.append(")");
    }
    if ((pTimeWindow.equals(DenaliContextEngineServiceConstants.AnyTimeWindow) ? 1 : 0) == 0)
    {
      long[] query_tow = new long[2];
      CommonUtils.DenaliTimeWindowToSeconds(pTimeWindow, query_tow);
      // conditions is still empty when no POI was given, so the AND joins only onto an existing
      // POI clause.
      if (conditions.length() > 0) {
        conditions.append(" AND ");
      }
      if (pQueryType == BluetoothQueryType.SCAN) {
        conditions.append(CommonUtils.GetQueryStringDBIsInRange("scanTimestampTow", query_tow));
      } else if (pQueryType == BluetoothQueryType.CONNECTION) {
        conditions.append(CommonUtils.GetRangeQueryString(new String[] { "connectionStartTow", "connectionEndTow" }, new Long[] { Long.valueOf(query_tow[0]), Long.valueOf(query_tow[1]) }));
      }
    }
    String limit = null;
    if (pMaxResults > 0) {
      limit = Integer.toString(pMaxResults);
    }
    // Groups by infoRow and orders by column 2, the count, highest first. For example, a device
    // seen 9 times ranks above one seen 4 times.
    String queryString = SQLiteQueryBuilder.buildQueryString(false, _tables.toString(), new String[] { "infoRow", "COUNT(*)" }, conditions.toString(), "infoRow", null, "2 DESC", limit);
    Cursor cursor = null;
    Cursor infoCursor = null;
    try
    {
      cursor = this.dbAdapter._database.rawQuery(queryString, null);
      // The result array is sized to the full row count, which the LIMIT already bounds.
      result.setResultCount(cursor.getCount());
      if (cursor.moveToFirst()) {
        for (int index = 0;; index++)
        {
          // One lookup per ranked row fetches the device's address and name by rowid. If the row
          // is not found, that slot keeps its defaults and the count is left unset.
          infoCursor = this.dbAdapter._database.query("BluetoothInfoTable", null, String.format("rowid=%d", new Object[] { Integer.valueOf(cursor.getInt(0)) }), null, null, null, null);
          if (infoCursor.moveToFirst())
          {
            int addressIndex = infoCursor.getColumnIndex("address");
            int nameIndex = infoCursor.getColumnIndex("name");
            
            result.results[index].address = infoCursor.getString(addressIndex);
            result.results[index].name = infoCursor.getString(nameIndex);
            result.results[index].count = cursor.getInt(1);
          }
          infoCursor.close();
          infoCursor = null;
          // Stops after the last grouped row or once every array slot is filled.
          if ((!cursor.moveToNext()) || (index + 1 >= result.results.length)) {
            break;
          }
        }
      }
    }
    catch (SQLiteException e)
    {
      privateLogger.error("Error in bluetooth info query", e);
      // A failed query yields null, as an unknown POI does.
      result = null;
    }
    finally
    {
      // Closes both cursors, including an info cursor left open when a lookup throws.
      if (cursor != null) {
        cursor.close();
      }
      if (infoCursor != null) {
        infoCursor.close();
      }
    }
    return result;
  }
  
  public BluetoothDevicesQueryResult GetTopBluetoothDevicesByTimesConnected(DenaliLocation POI, DenaliTimeWindow timeWindow, int maxResult)
  {
    return queryDevices(BluetoothQueryType.CONNECTION, POI, timeWindow, maxResult);
  }
  
  public BluetoothDevicesQueryResult GetTopBluetoothDevicesByTimesScanned(DenaliLocation POI, DenaliTimeWindow timeWindow, int maxResult)
  {
    return queryDevices(BluetoothQueryType.SCAN, POI, timeWindow, maxResult);
  }
  
  public void init(Context context, DenaliDBAdapter adapter)
  {
    this.dbAdapter = adapter;
    // Only the version is recorded here, under the class name. The tables are created by
    // BluetoothLogger under its own component name.
    this.dbAdapter.recordComponentVersion(getClass().toString(), "1.0.0a1");
  }
  
  public void setConfig(String[][] params) {}
  
  public void start() {}
  
  public void stop() {}
  
  public long process()
  {
    return -1L;
  }
}
