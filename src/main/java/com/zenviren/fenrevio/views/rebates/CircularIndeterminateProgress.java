/*
 * Draws one stroked arc inside a square view, using stroke width, color and sweep angle read from
 * styled attributes. The constructor loads these values and builds the Paint once. onMeasure
 * squares the view and fits the arc bounds to it, and onDraw paints the arc into those bounds, so
 * each measure pass must come before a draw for the bounds to be valid.
 */
package com.zenviren.fenrevio.views.rebates;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.ResourceIds;

public class CircularIndeterminateProgress extends View {

    private RectF arcBounds;
    private Paint paint;

    private float strokeWidth;
    private int sweepAngle;
    private int color;

    public CircularIndeterminateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        arcBounds = new RectF();
        strokeWidth = 4f;
        sweepAngle = 290;
        // populate color with capture color as default
        color = ContextCompat.getColor(context, R.color.capture_cta_color);

        // The capture color and the other literals above are only fallbacks, used when the layout
        // leaves an attribute unset.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.CircularIndeterminateProgress, 0, 0);
        try {
            // Indices 0, 1 and 2 are read as stroke width, color and sweep angle, so they must
            // stay in the same order as the entries of the styleable array.
            strokeWidth = a.getDimension(0, strokeWidth);
            color = a.getColor(1, color);
            sweepAngle = a.getInt(2, sweepAngle);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if one of the reads
            // throws.
            a.recycle();
        }

        // The Paint is built after the attributes are read so it picks up their final values;
        // changing the fields later would not update it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The start angle 0 is the 3 o'clock position and the sweep runs clockwise; useCenter
        // false draws only the rim, not a pie wedge.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Both sides take the smaller measured size, e.g. 200 by 120 becomes 120 by 120, so the
        // arc stays circular.
        int dimension = Math.min(height, width);

        setMeasuredDimension(dimension, dimension);

        // Insetting by half the stroke keeps the thick line inside the view: with stroke 4 and
        // size 120 the bounds run from 2 to 118.
        arcBounds.set(0f + strokeWidth / 2, 0f + strokeWidth / 2, dimension - strokeWidth / 2, dimension - strokeWidth / 2);

    }


}
