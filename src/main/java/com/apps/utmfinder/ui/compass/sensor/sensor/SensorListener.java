/*
 * Callers build it with a Context, set a listener, call start to register with the sensor service
 * at UI rate, and call stop to unregister. Each reading is copied into the latest-value buffer of
 * its sensor, and a magnetometer reading also reports its vector length at once. Once both buffers
 * hold data, every reading of either sensor rebuilds the rotation matrix and passes the
 * orientation angles to the listener.
 */
package com.apps.utmfinder.ui.compass.sensor.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetometer readings into the heading, pitch and roll in degrees,
 * and reports the magnetic field strength.
 */
public class SensorListener implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * May stay null or be replaced at any time; each callback checks it before use.
     */
    private OnValueChangedListener onValueChangedListener;

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Stay false until each sensor's first reading, so no orientation is computed from the
     * zero-filled buffers.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    /**
     * Reused on every reading: the 3x3 rotation matrix, then azimuth, pitch and roll in radians.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public SensorListener(Context context) {
        // If no sensor service is returned, start and stop do nothing.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    /**
     * Registers for whichever of the two sensors the device has.
     */
    public void start() {
        if (sensorManager == null)
            return;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer != null)
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        // Unregisters from both sensors at once; the buffers and flags keep their values, so after
        // a restart the first new reading can be combined with an old one.
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
            if (onValueChangedListener != null) {
                // Euclidean length of the field vector; readings (30, 40, 0) give 50.
                float strength = (float) Math.sqrt(geomagnetic[0] * geomagnetic[0]
                        + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]);
                onValueChangedListener.onMagneticFieldChanged(strength);
            }
        } else {
            return;
        }

        // The rotation needs both readings, and fails in free fall or near a strong magnet.
        if (!hasGravity || !hasGeomagnetic
                || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic))
            return;
        SensorManager.getOrientation(rotationMatrix, orientation);
        float heading = (float) Math.toDegrees(orientation[0]);
        // Maps the azimuth into 0..360: -90 becomes (-90 % 360 + 360) % 360 = 270, while 45 stays
        // 45.
        heading = (heading % 360 + 360) % 360;
        float pitch = (float) Math.toDegrees(orientation[1]);
        float roll = (float) Math.toDegrees(orientation[2]);
        if (onValueChangedListener != null)
            onValueChangedListener.onRotationChanged(heading, pitch, roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Receives the heading (x, 0..360), pitch (y) and roll (z) in degrees, and the magnetic field
     * strength in µT.
     */
    public interface OnValueChangedListener {
        void onRotationChanged(float x, float y, float z);

        void onMagneticFieldChanged(float magneticField);
    }
}
