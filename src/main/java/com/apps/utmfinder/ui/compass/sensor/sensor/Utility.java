package com.apps.utmfinder.ui.compass.sensor.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.apps.utmfinder.R;

/**
 * Compass direction names and a network check.
 */
public class Utility {
    private final Context context;

    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Returns the name of the nearest of the eight compass directions to the given heading.
     */
    public String getDirectionLongText(float degrees) {
        // Eight names, clockwise from North, each covering 45 degrees centred on it.
        String[] directions = context.getResources().getStringArray(R.array.compass_directions);
        float normalised = (degrees % 360 + 360) % 360;
        int index = Math.round(normalised / 45) % 8;
        return directions[index];
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
