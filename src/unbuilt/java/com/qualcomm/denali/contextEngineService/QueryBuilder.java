/*
 * Builds the SQLite SELECT that counts interaction rows per group column, filtered by interaction
 * type bits, an optional location cluster and an optional time window, and ordered by that count.
 * It returns null only when a specific location maps to no cluster id.
 */
package com.qualcomm.denali.contextEngineService;

import android.database.sqlite.SQLiteQueryBuilder;

import com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;

final class QueryBuilder {
	/**
	 * Select order fixes the cursor indexes callers read: 0 contactId, 1 lookupKey, 2 number, 3
	 * count.
	 */
	private static String[] columns = { "contactId", "lookupKey", "number",
			"COUNT(*)" };

	private QueryBuilder() {
	}

	public static String buildQuery(DenaliDBAdapter dbAdapter, String groupBy,
			int flags, DenaliLocation denaliLocation,
			DenaliTimeWindow denaliTimeWindow, int maxNumContacts) {
		String ssql = null;

		int clusterId = -1;
		if (!denaliLocation.equals(DenaliContextEngineServiceConstants.AnyPOI)) {
			clusterId = CommonUtils.POIToClusterId(dbAdapter, denaliLocation);
			if (clusterId < 0) {
				ContactsPluginImpl.privateLogger
						.warn("POI not found!");
				return ssql;
			}
		}

		StringBuffer sbFromTable = new StringBuffer("ContactsInteractionsTable");
		if (clusterId >= 0) {
			// Joining vd lets the WHERE clause keep only interactions whose timestamp lies inside
			// a duration of the chosen cluster.
			sbFromTable.append(",VUInferenceEngineDurations vd");
		}

		StringBuffer sbWhere = new StringBuffer("(" + groupBy + ">0)");

		// each set flag bit selects the interaction type of the same value
		if (flags > 0) {
			// The leading 0 lets every type test start with OR. For example, flags 5 gives " AND
			// (0 OR type=1 OR type=4)". Zero or negative flags add no type filter.
			sbWhere.append(" AND (0");
			if ((flags & 1) != 0) {
				sbWhere.append(" OR type=1");
			}
			if ((flags & 2) != 0) {
				sbWhere.append(" OR type=2");
			}
			if ((flags & 4) != 0) {
				sbWhere.append(" OR type=4");
			}
			if ((flags & 8) != 0) {
				sbWhere.append(" OR type=8");
			}
			if ((flags & 0x10) != 0) {
				sbWhere.append(" OR type=16");
			}
			sbWhere.append(")");
		}

		if (clusterId >= 0) {
			sbWhere.append(" AND (timestamp>=vd.startTime");
			sbWhere.append(" AND timestamp<=vd.endTime");
			sbWhere.append(" AND vd.clusterId=" + clusterId);
			sbWhere.append(")");
		}

		if (!denaliTimeWindow
				.equals(DenaliContextEngineServiceConstants.AnyTimeWindow)) {
			long[] seconds = new long[2];
			// The window is converted into a two-element seconds range, which is then matched
			// against normalizedTime.
			CommonUtils.DenaliTimeWindowToSeconds(denaliTimeWindow, seconds);
			sbWhere.append(" AND ("
					+ CommonUtils.GetQueryStringDBIsInRange("normalizedTime",
							seconds) + ")");
		}

		// Orders by the fourth select column, COUNT(*), highest first.
		String sortBy = "4 DESC";

		String limit = null;
		// A maxNumContacts of zero or below leaves out the LIMIT clause.
		if (maxNumContacts > 0) {
			limit = Integer.toString(maxNumContacts);
		}
		ssql = SQLiteQueryBuilder.buildQueryString(false,
				sbFromTable.toString(), columns, sbWhere.toString(), groupBy,
				null, sortBy, limit);
		return ssql;
	}
}
