package com.apps.utmfinder.ui.compass.sensor.view;

import android.view.View;

/**
 * The latest sensor values shown by a compass view. Each change redraws the view.
 */
public class SensorValue {
    private final View view;
    private float x;
    private float y;
    private float z;
    private float magneticField;

    SensorValue(View view) {
        this.view = view;
    }

    /**
     * Sets the heading (x), pitch (y) and roll (z), in degrees.
     */
    public void setRotation(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        view.invalidate();
    }

    /**
     * Sets the magnetic field strength, in µT.
     */
    public void setMagneticField(float magneticField) {
        this.magneticField = magneticField;
        view.invalidate();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getMagneticField() {
        return magneticField;
    }
}
