package com.apps.utmfinder.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.apps.utmfinder.GlobalClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * Stores the chosen language under "lang" and applies it to resources.
 */
public class LocaleUtils {

    public static final String ENGLISH = "en";
    public static final String TURKCE = "tr";

    /**
     * Sets the initial Locale language for the app.
     *
     * @param context
     * @param language Language to set for App at first
     */
    public static void initialize(Context context, @NonNull @LocaleDef final String language) {
        setLocale(context, language); // Init with language passed in
    }

    /**
     * Updates the locale of the resources to the given language.
     *
     * @param context
     * @param language
     */
    public static boolean setLocale(Context context, @NonNull @LocaleDef String language) {
        return updateResources(context, language);
    }

    /**
     * Following method will forcefully load the language specified to app
     * using Locale class to update resources configuration.
     *
     * @param context
     * @param language
     */
    private static boolean updateResources(Context context, String language) {


        // setDefault changes the locale for the whole process, not just this context's resources.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        context.createConfigurationContext(config);
        // The locale is set on the Resources' own configuration and then pushed back with
        // updateConfiguration. This method always returns true.
        config.locale = locale;

        res.updateConfiguration(config, res.getDisplayMetrics());
        return true;
    }

    private static SharedPreferences getDefaultSharedPreference(Context context) {
        // Always reads the application's default preferences through GlobalClass.
        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(GlobalClass.getInstance().getApplicationContext());
        if (sharedPreferences != null) {
            sharedPreferences = PreferenceManager.
                    getDefaultSharedPreferences(GlobalClass.getInstance().getApplicationContext());
        }
        return sharedPreferences;
    }

    public static void setSelectedLanguageId(@LocaleDef final String localeId) {
        SharedPreferences.Editor editor = getDefaultSharedPreference
                (GlobalClass.getInstance().getApplicationContext()).edit();
        // "lang" is the same key SettingsFragment's list preference writes. apply() stores the
        // value asynchronously.
        editor.putString("lang", localeId);
        editor.apply();
    }
    /**
     * Returns the current language.
     */
    public static String getSelectedLanguageId() {
        final SharedPreferences preferences = getDefaultSharedPreference
                (GlobalClass.getInstance().getApplicationContext());
        // Falls back to English when no language has been stored.
        return preferences.getString("lang", ENGLISH);
    }

    /**
     * Restricts language values to the supported locales.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
        ENGLISH,
        TURKCE
    })
    public @interface LocaleDef {

        // Keep in step with the StringDef values above.
        String[] SUPPORTED_LOCALES = {ENGLISH, TURKCE};

    }
}
