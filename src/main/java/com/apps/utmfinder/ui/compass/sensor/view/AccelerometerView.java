package com.apps.utmfinder.ui.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bubble level: the bubble moves towards the raised side by the pitch and the roll, and
 * stays inside the circle.
 */
public class AccelerometerView extends View {
    // The tilt, in degrees, that puts the bubble at the rim.
    private static final float MAX_TILT = 90;

    private final SensorValue sensorValue = new SensorValue(this);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccelerometerView(Context context) {
        super(context);
        init();
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backgroundPaint.setColor(Color.argb(200, 255, 255, 255));
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        bubblePaint.setColor(Color.argb(220, 76, 175, 80));
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - linePaint.getStrokeWidth();
        if (radius <= 0)
            return;

        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        canvas.drawCircle(cx, cy, radius, linePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);

        float bubbleRadius = radius * 0.2f;
        float maxOffset = radius - bubbleRadius;
        canvas.drawCircle(cx, cy, bubbleRadius, linePaint);

        // A raised top edge gives a negative pitch and a raised right edge a negative roll.
        float dx = -sensorValue.getZ() / MAX_TILT * maxOffset;
        float dy = sensorValue.getY() / MAX_TILT * maxOffset;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > maxOffset) {
            dx = dx * maxOffset / distance;
            dy = dy * maxOffset / distance;
        }
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
