package com.zenviren.fenrevio.api.model;

import android.database.Cursor;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.StarAction;
import com.zenviren.fenrevio.datamodel.ColumnMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star {

    public static final String TAG = "Star";

    /**
     * @param list a Star list
     * @return a Star
     */
    public static Star fromList(List<Object> list) {
        // Expects exactly [coupon, starred, starredDate]. Any other size, or a null list, is
        // logged and returns null. Elements of the wrong type throw ClassCastException.
        Star star = null;
        if (list != null && list.size() == 3) {
            star = new Star();
            Number coupon = (Number) list.get(0);
            // A null coupon id becomes -1 rather than null.
            star.setCoupon(coupon != null ? coupon.longValue() : -1);
            Number starred = (Number) list.get(1);
            // Any nonzero number means starred. A null value means not starred.
            star.setStarred(starred != null && starred.intValue() != 0);
            star.setStarredDate((String) list.get(2));
        } else {
            Logger.warn(TAG, "Star from list with unexpected list parameters: " + list);
        }
        return star;
    }

    /**
     * Creates a Star from a user action cursor
     *
     * @param cursor the user actions Cursor
     * @param dm     the ColumnMapping
     * @return a Star from a user action Cursor
     */
    public static Star fromUserActionCursor(Cursor cursor, ColumnMapping dm) {
        Star star = null;
        Map<String, Integer> columns = dm.getColumnIndexes();
        StarAction action = StarAction.valueOf(cursor.getString(columns.get("action")));
        // Only SAVE and UNSAVE produce a Star. Other actions are logged and return null.
        if (action != null && (action == StarAction.SAVE || action == StarAction.UNSAVE)) {
            long coupon = cursor.getLong(columns.get("entity_id"));
            // The date column holds a long and is formatted with App.formatDate.
            long date = cursor.getLong(columns.get("date"));
            star = new Star();
            star.setCoupon(coupon);
            star.setStarred(action == StarAction.SAVE);
            star.setStarredDate(App.formatDate(date));
        } else {
            Logger.warn(TAG, "Unsupported coupon star action: " + action);
        }
        return star;
    }

    /**
     * Creates a Star from a Saved coupon cursor
     *
     * @param cursor the saved coupons Cursor
     * @param dm     the ColumnMapping
     * @param now    the time used as the starred date
     * @return a coupon star
     */
    public static Star fromSavedCouponCursor(Cursor cursor, ColumnMapping dm, long now) {
        Map<String, Integer> columns = dm.getColumnIndexes();
        // Every row of this cursor counts as starred, and _id is taken as the coupon id.
        long coupon = cursor.getLong(columns.get("_id"));
        Star starred = new Star();
        starred.setCoupon(coupon);
        starred.setStarred(true);
        // The starred date is the caller's now, not a value read from the row.
        starred.setStarredDate(App.formatDate(now));
        return starred;
    }

    private Long coupon;
    private Boolean starred;
    private String starredDate;

    public Long getCoupon() {
        return coupon;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public Boolean getStarred() {
        return starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public String getStarredDate() {
        return starredDate;
    }

    public void setStarredDate(String starredDate) {
        this.starredDate = starredDate;
    }

    /**
     * Returns the Star as a list
     *
     * @return a Star list
     */
    public List<Object> asList() {
        // The element order matches fromList, so the output round-trips through it.
        List<Object> list = new ArrayList<Object>(3);
        list.add(coupon);
        // starred must be set first, because unboxing a null Boolean throws NullPointerException.
        list.add(starred ? 1 : 0);
        list.add(starredDate);
        return list;
    }

}
