package com.apps.utmfinder;

import android.app.Application;
import android.content.Context;

import com.apps.utmfinder.ui.util.LocaleUtils;

/**
 * The Application: holds the instance that LocaleUtils reads preferences through and names the
 * Room database that every screen opens.
 */
public class GlobalClass extends Application {
    public static final String DATABASE_NAME = "utmfinder_db";
    private static GlobalClass instance;

    public static GlobalClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Applies the language stored under "lang" (English when none is stored) to the context's
     * resources.
     */
    public void initAppLanguage(Context context) {
        LocaleUtils.initialize(context, LocaleUtils.getSelectedLanguageId());
    }
}
