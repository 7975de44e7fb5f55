package com.zenviren.fenrevio.api.model;

import android.database.Cursor;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.ClickSource;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.datamodel.ColumnMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Favsite {

    public static final String TAG = "Favsite";

    /**
     * Creates a Favsite from a list
     *
     * @param list a List
     * @return a Favsite
     */
    public static Favsite fromList(List<Object> list) {
        // Expects exactly [store, favorited, favedDate]. Any other size, or a null list, is logged
        // and returns null. Elements of the wrong type throw ClassCastException.
        Favsite favsite = null;
        if (list != null && list.size() == 3) {
            favsite = new Favsite();
            Number store = (Number) list.get(0);
            // A null store id becomes -1 rather than null.
            favsite.setStore(store != null ? store.longValue() : -1);
            Number favorited = (Number) list.get(1);
            // Any nonzero number means favorited, so 1 and 2 are both true. A null value means not
            // favorited.
            favsite.setFavorited(favorited != null && favorited.intValue() != 0);
            favsite.setFavedDate((String) list.get(2));
        } else {
            Logger.warn(TAG, "Favstore from list with unexpected params: " + list);
        }
        return favsite;
    }

    /**
     * Creates a Favsite from a user action cursor
     *
     * @param cursor the user actions Cursor
     * @param dm     the ColumnMapping
     * @return a Favsite from a user action Cursor
     */
    public static Favsite fromUserActionCursor(Cursor cursor, ColumnMapping dm) {
        // Only FAVORITE and UNFAVORITE rows produce a Favsite. Other actions return null without
        // logging, unlike Star.
        Favsite favsite = null;
        Map<String, Integer> columns = dm.getColumnIndexes();
        ClickSource clickSource = ClickSource.valueOf(cursor.getString(columns.get("action")));
        if (clickSource != null && (clickSource == ClickSource.FAVORITE || clickSource == ClickSource.UNFAVORITE)) {
            long store = cursor.getLong(columns.get("entity_id"));
            // The date column holds a long and is formatted with App.formatDate, so both paths
            // yield the same string form.
            long date = cursor.getLong(columns.get("date"));
            favsite = new Favsite();
            favsite.setStore(store);
            favsite.setFavorited(clickSource == ClickSource.FAVORITE);
            favsite.setFavedDate(App.formatDate(date));
        }
        return favsite;
    }

    /**
     * Creates a favorite store from a Favorite cursor
     *
     * @param cursor the favorited stores Cursor
     * @param dm     the ColumnMapping
     * @param now    the time used as the faved date
     * @return a Favsite
     */
    public static Favsite fromFavoritedStoreCursor(Cursor cursor, ColumnMapping dm, long now) {
        // Every row of this cursor counts as favorited, and _id is taken as the store id.
        Map<String, Integer> columns = dm.getColumnIndexes();
        long store = cursor.getLong(columns.get("_id"));
        Favsite favstore = new Favsite();
        favstore.setStore(store);
        favstore.setFavorited(true);
        // The faved date is the caller's now, not a value read from the row.
        favstore.setFavedDate(App.formatDate(now));
        return favstore;
    }

    /**
     * Boxed types so fields left unset stay null.
     */
    private Long store;
    private Boolean favorited;
    private String favedDate;

    public Long getStore() {
        return store;
    }

    public void setStore(Long store) {
        this.store = store;
    }

    public Boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(Boolean favorited) {
        this.favorited = favorited;
    }

    public String getFavedDate() {
        return favedDate;
    }

    public void setFavedDate(String favedDate) {
        this.favedDate = favedDate;
    }

    /**
     * Returns the Favsite as a list
     *
     * @return a favsite list
     */
    public List<Object> asList() {
        // The element order matches fromList, so asList output can be read back by fromList.
        List<Object> list = new ArrayList<Object>(3);
        list.add(store);
        // favorited must be set first, because unboxing a null Boolean throws
        // NullPointerException.
        list.add(favorited ? 1 : 0);
        list.add(favedDate);
        return list;
    }
}
