/*
 * Each draw reads the view's own SensorValue, using x as the heading in degrees and the magnetic
 * field in µT. The dial, heading mark and field text are drawn unrotated; then the canvas is
 * turned by minus the heading for the letters and needle and restored afterwards.
 */
package com.apps.utmfinder.ui.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round compass dial with N, E, S and W marks and a needle, turned so that N points north.
 * A fixed mark at the top shows the heading; the field strength shows under the centre.
 */
public class CompassViewMaps extends View {
    private static final String[] MARKS = {"N", "E", "S", "W"};

    private final SensorValue sensorValue = new SensorValue(this);
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint southPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CompassViewMaps(Context context) {
        super(context);
        init();
    }

    public CompassViewMaps(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dialPaint.setColor(Color.argb(200, 255, 255, 255));
        ringPaint.setColor(Color.DKGRAY);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        northPaint.setColor(Color.RED);
        southPaint.setColor(Color.GRAY);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps the ring stroke inside the view; at density 2 the stroke is 6 px, so a view 12 px
        // or narrower in either direction draws nothing.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0)
            return;

        canvas.drawCircle(cx, cy, radius, dialPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // The heading mark stays at the top of the view.
        path.reset();
        path.moveTo(cx, cy - radius);
        path.lineTo(cx - radius * 0.06f, cy - radius * 0.88f);
        path.lineTo(cx + radius * 0.06f, cy - radius * 0.88f);
        path.close();
        canvas.drawPath(path, textPaint);

        // Shows no text while the strength is 0 or less; the value is rounded, so 47.6 prints as
        // 48 µT.
        if (sensorValue.getMagneticField() > 0) {
            textPaint.setTextSize(radius * 0.14f);
            canvas.drawText(Math.round(sensorValue.getMagneticField()) + " µT", cx, cy + radius * 0.45f, textPaint);
        }

        canvas.save();
        // Turning by minus the heading keeps the letters fixed to the earth: at heading 90, N is
        // drawn a quarter turn counter-clockwise, at the left.
        canvas.rotate(-sensorValue.getX(), cx, cy);
        textPaint.setTextSize(radius * 0.25f);
        for (int i = 0; i < MARKS.length; i++) {
            canvas.save();
            // Each letter is drawn at the top and turned a further 90 degrees per index, giving N,
            // E, S, W clockwise.
            canvas.rotate(i * 90, cx, cy);
            canvas.drawText(MARKS[i], cx, cy - radius * 0.62f, textPaint);
            canvas.restore();
        }

        float halfWidth = radius * 0.1f;
        path.reset();
        path.moveTo(cx, cy - radius * 0.55f);
        path.lineTo(cx - halfWidth, cy);
        path.lineTo(cx + halfWidth, cy);
        path.close();
        // Both halves share a base across the centre; the red one reaches north and the grey one
        // south, each 0.55 of the radius long.
        canvas.drawPath(path, northPaint);
        path.reset();
        path.moveTo(cx, cy + radius * 0.55f);
        path.lineTo(cx - halfWidth, cy);
        path.lineTo(cx + halfWidth, cy);
        path.close();
        canvas.drawPath(path, southPaint);
        canvas.restore();
    }
}
