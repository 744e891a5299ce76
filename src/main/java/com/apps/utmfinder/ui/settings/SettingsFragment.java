/*
 * Builds the settings screen from the root_preferences XML and reacts to changes of the "lang"
 * list preference. On a change it writes the new value into the default shared preferences and
 * asks GlobalClass to reapply the app language to the hosting activity. It then shows a Snackbar
 * confirming the change.
 */
package com.apps.utmfinder.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.R;
import com.google.android.material.snackbar.Snackbar;

public class SettingsFragment extends PreferenceFragmentCompat {
    private static final String TAG = "SettingsFragment";
    ListPreference lang;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        // The editor is created once here and reused by the listener below, so each language
        // change goes through this same editor.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        editor = sharedPreferences.edit();
        // The XML must define a preference keyed "lang", because the listener is attached without
        // a null check.
        lang = findPreference("lang");

        lang.setOnPreferenceChangeListener((preference, newValue) -> {
            editor.putString("lang", newValue.toString());
            editor.commit();
            editor.apply();
            GlobalClass.getInstance().initAppLanguage(getActivity());
           Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.str_language_changed), Snackbar.LENGTH_LONG).show();

            // Returning true accepts the change, so the ListPreference also stores and shows the
            // newly chosen value.
            return true;
        });


    }

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    public void writeLog(Object msg) {
        try {
            Log.e(TAG, " " + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
