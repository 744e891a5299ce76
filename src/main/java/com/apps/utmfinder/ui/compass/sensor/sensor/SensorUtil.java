/*
 * Each check asks the sensor service for the default sensor of a type and answers false when there
 * is no service or no such sensor, so callers can test before starting a SensorListener.
 */
package com.apps.utmfinder.ui.compass.sensor.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Tells which sensors the compass needs are present on the device.
 */
public class SensorUtil {

    public static boolean hasAccelerometer(Context context) {
        return hasSensor(context, Sensor.TYPE_ACCELEROMETER);
    }

    public static boolean hasMagnetometer(Context context) {
        return hasSensor(context, Sensor.TYPE_MAGNETIC_FIELD);
    }

    private static boolean hasSensor(Context context, int type) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(type) != null;
    }
}
