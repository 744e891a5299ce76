// Stand-in for the map scale bar library's MapScaleView: that library is not served by any package
// registry, so this small replacement is written here.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A map scale bar: a metric bar and an imperial bar, each with a round length (1, 2 or 5 times a
 * power of ten) that fits the view's width. The content description holds the labels shown, for
 * example "200 m, 500 ft".
 */
public class MapScaleView extends View {

    /** Metres per 256-pixel-tile pixel at the equator at zoom 0, on Web Mercator. */
    private static final double EQUATOR_METRES_PER_PIXEL = 156543.03392;
    private static final double FOOT = 0.3048;
    private static final double MILE = 1609.344;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean showMeters = true;
    private boolean showMiles = true;
    private float zoom = Float.NaN;
    private double latitude;
    private String meterLabel;
    private float meterLength;
    private String mileLabel;
    private float mileLength;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Sets the scale for a map at this zoom level, at this latitude in degrees.
     */
    public void update(float zoom, double latitude) {
        this.zoom = zoom;
        this.latitude = latitude;
        refresh();
    }

    public void metersOnly() {
        showMeters = true;
        showMiles = false;
        refresh();
    }

    public void milesOnly() {
        showMeters = false;
        showMiles = true;
        refresh();
    }

    public void metersAndMiles() {
        showMeters = true;
        showMiles = true;
        refresh();
    }

    /**
     * Works out both bars for the current zoom, latitude and width, then updates the content
     * description and redraws. A map pixel is one dp.
     */
    private void refresh() {
        if (Float.isNaN(zoom)) {
            return;
        }
        double metresPerPixel = EQUATOR_METRES_PER_PIXEL * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, zoom) / density;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        double maxMetres = (width > 0 ? width : 100 * density) * metresPerPixel;
        if (!(maxMetres > 0)) {
            return;
        }

        double metres = roundDown(maxMetres);
        meterLabel = metres >= 1000 ? format(metres / 1000) + " km" : format(metres) + " m";
        meterLength = (float) (metres / metresPerPixel);

        if (maxMetres >= MILE) {
            double miles = roundDown(maxMetres / MILE);
            mileLabel = format(miles) + " mi";
            mileLength = (float) (miles * MILE / metresPerPixel);
        } else {
            double feet = roundDown(maxMetres / FOOT);
            mileLabel = format(feet) + " ft";
            mileLength = (float) (feet * FOOT / metresPerPixel);
        }

        if (showMeters && showMiles) {
            setContentDescription(meterLabel + ", " + mileLabel);
        } else {
            setContentDescription(showMeters ? meterLabel : mileLabel);
        }
        invalidate();
    }

    /**
     * The largest of 1, 2 and 5 times a power of ten that is not above max.
     */
    private static double roundDown(double max) {
        double power = Math.pow(10, Math.floor(Math.log10(max)));
        if (5 * power <= max) {
            return 5 * power;
        }
        return 2 * power <= max ? 2 * power : power;
    }

    /**
     * Writes a round length without trailing zeros, for example 200, 5 or 0.5.
     */
    private static String format(double value) {
        return BigDecimal.valueOf(value).round(new MathContext(1)).stripTrailingZeros().toPlainString();
    }

    private float rowHeight() {
        return textPaint.getTextSize() + 6 * density + linePaint.getStrokeWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(100 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (meterLabel == null) {
            return;
        }
        float top = getPaddingTop();
        if (showMeters) {
            drawBar(canvas, top, meterLabel, meterLength);
            top += rowHeight();
        }
        if (showMiles) {
            drawBar(canvas, top, mileLabel, mileLength);
        }
    }

    /**
     * Draws a label with a bar under it, with end ticks, starting at the left padding.
     */
    private void drawBar(Canvas canvas, float top, String label, float length) {
        float left = getPaddingLeft();
        float lineY = top + textPaint.getTextSize() + 4 * density;
        float tick = 4 * density;
        canvas.drawText(label, left + tick, top + textPaint.getTextSize(), textPaint);
        canvas.drawLine(left, lineY, left + length, lineY, linePaint);
        canvas.drawLine(left, lineY - tick, left, lineY, linePaint);
        canvas.drawLine(left + length, lineY - tick, left + length, lineY, linePaint);
    }
}
