/*
 * Horizontally scrolling strip of offer tiles filled by a cursor loader. setActivity and setQuery
 * must be called before loader id 1 starts, because onCreateLoader uses the query and createTile
 * uses the activity. When loading finishes, populate rebuilds every tile. Each cursor row becomes
 * an offer through OfferCursorReader, expired offers are skipped, and each tile carries a tag with
 * the offer, its resolved type and its display position. Qualifying offer ids are also collected
 * into a tracking cursor. Clicking a tile logs analytics and opens the offer through its tag's
 * type.
 */
package com.zenviren.fenrevio.views;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.ImageConfig;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.RetailerResolver;
import com.zenviren.fenrevio.events.CouponsLoadedEvent;
import com.zenviren.fenrevio.datamodel.ColumnMapping;
import com.zenviren.fenrevio.datamodel.OfferCursorReader;
import com.zenviren.fenrevio.analytics.Analytics;

import java.util.Locale;

public class CoverflowView extends HorizontalScrollView implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Margin on the left and right of each tile, read once in the constructor.
     */
    private int tileMargin;
    private ColumnMapping query;
    private Activity activity;
    /**
     * Rebuilt on each load with a single "context" column.
     */
    private MatrixCursor trackingCursor;

    /**
     * The scroll view's only child; tiles are added to it and removed from it.
     */
    private LinearLayout container;

    public MatrixCursor getTrackingCursor() {
        return trackingCursor;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setQuery(ColumnMapping query) {
        this.query = query;
    }

    public int getCoverflowCount() {
        // Counts tiles added by the last populate, which excludes expired rows.
        return container.getChildCount();
    }

    @Override
    public void onClick(View view) {
        CoverflowTag tag = (CoverflowTag) view.getTag();
        // Clicks on views with no tag, or with a tag that has no type, are ignored.
        if (tag != null && tag.type != null) {
            // Locale.US keeps the logged label the same whatever the device locale is.
            Analytics.logClick(tag.type.name().toLowerCase(Locale.US), tag.offer.getId(), tag.position);
            tag.type.open(activity, tag.offer, tag.position);
        }
    }


    //region Constructor and other view stuff

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Only loader id 1 is handled; any other id gets null.
        switch (id) {
            case 1:
                return query.createLoader();
            default:
                return null;
        }
    }

    public CoverflowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow wider than this view so it can scroll.
        addView(container, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        int sideMargin = context.getResources().getDimensionPixelOffset(R.dimen.coverflow_side_margin);
        // Padding sets the space before the first tile and after the last one.
        container.setPadding(sideMargin, 0, sideMargin, 0);

        tileMargin = context.getResources().getDimensionPixelOffset(R.dimen.coverflow_tile_margin);
    }
    //endregion


    protected View createTile(CoverflowTag tag) {
        // Inflated with no parent; populate supplies the layout params when adding the tile.
        final View v = activity.getLayoutInflater().inflate(R.layout.coverflow_tile, null);

        //** Title **//
        final TextView titleTV = (TextView) v.findViewById(R.id.coverflow_title);

        final NetworkFallbackImageView image = (NetworkFallbackImageView) v.findViewById(R.id.coverflow_image);

        //** Coupon Type **//
        if (tag.offer.getType().equals("offer")) {

            String couponType = tag.offer.getCoupon().getCouponType();
            final TextView couponTypeTV = (TextView) v.findViewById(R.id.coverflow_coupon_type);

            if ("code".equals(couponType)) {
                couponTypeTV.setText(R.string.coupon_type_title_online);
            }
            else if ("printable".equals(couponType)) {
                couponTypeTV.setText(R.string.coupon_type_title_instore);
            }
        }

        final String title = tag.offer.getTitle();
        // Longer titles get smaller text. A title of 15 or more characters uses size small_2, and
        // 13 or 14 uses small. Up to 12 characters keeps the layout size, so a 14-character title
        // gets "small".
        if (title.length() >= 15) {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.coverflow_text_size_small_2));
        }
        else if (title.length() > 12) {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.coverflow_text_size_small));
        }

        titleTV.setText(title);

        image.setDefaultImageResId(R.drawable.logo__default);

        // get the urls
        String[] urls = tag.offer.getImageUrls();
        // A null URL array counts as empty, and only the first two URLs are used.
        int n = urls == null ? 0 : urls.length;
        String url1 = n > 0 ? urls[0] : null;
        String url2 = n > 1 ? urls[1] : null;
        // With no usable URL, the view's URLs are cleared and the default logo is shown directly.
        // Otherwise both URLs are passed, and the second may be null.
        if (url1 == null && url2 == null) {
            image.setImageUrls(null, null, null);
            image.setImageResource(R.drawable.logo__default);
        } else {
            image.setImageUrls(url1, url2, ImageConfig.getDefault());
        }

        v.setOnClickListener(this);
        // The tag is stored so onClick can recover the offer, type and position.
        v.setTag(tag);
        return v;
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        populate(loader, (Cursor) o);
    }

    public void populate(Loader<Cursor> loader, Cursor cursor) {
        switch(loader.getId()) {
            case 1:
                // The row count is only an initial capacity; the cursor holds just the rows added
                // below.
                trackingCursor = new MatrixCursor(new String[] { "context" }, cursor.getCount());
                // Old tiles are removed so each load replaces the strip instead of appending to
                // it.
                container.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // One params object is shared by every tile in this pass.
                params.setMargins(tileMargin, 0, tileMargin, 0);
                int position = 0;
                // Iteration always starts from the first row.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    CoverflowTag t = new CoverflowTag();
                    t.offer = OfferCursorReader.fromCursor(cursor, query.getIdColumn(), query.getTitleColumn(), query.getImageColumn());
                    if (t.offer.hasExpiry()) {
                        Long expiry = t.offer.getExpiresAt();
                        // Expired offers are skipped before a position is assigned, so positions
                        // stay consecutive among shown tiles. For rows A (expired), B and C, B
                        // gets 0 and C gets 1.
                        if (expiry != null && expiry < System.currentTimeMillis())
                            continue;
                    }
                    t.type = RetailerResolver.resolve(t.offer.getType());
                    t.position = position++;

                    // add to the tracking cursor
                    String id = t.offer.getId();
                    String activityId = String.valueOf(t.offer.getLinkedId());
                    // A row is added only when the offer id equals the string form of its linked
                    // id.
                    if (id != null && id.equals(activityId)) {
                        trackingCursor.addRow(new Long[] { Long.valueOf(t.offer.getId()) });
                    }

                    View view = createTile(t);
                    container.addView(view, params);
                }

                // The event is sent whenever the cursor had rows, even if every one was skipped as
                // expired.
                if (cursor.getCount() > 0) {
                    a.a.a.c.a().c(new CouponsLoadedEvent());
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
