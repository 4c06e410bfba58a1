package com.fenlelix.app.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's chosen language, stored as a language tag; null means the system's.
 */
public class LanguageUtils {

    private static final String KEY = "KEY_LANGUAGE";

    private LanguageUtils() {
    }

    public static Locale getLanguageType(Context context) {
        String tag = DataHelper.getStringSF(context, KEY);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    /**
     * Stores the choice (null for the system's) and applies it to the app's resources.
     */
    public static void setLanguageType(Context context, Locale locale) {
        if (locale == null) {
            DataHelper.removeSF(context, KEY);
        } else {
            DataHelper.setStringSF(context, KEY, locale.toLanguageTag());
        }
        applyLanguage(context);
    }

    public static void applyLanguage(Context context) {
        Locale locale = getLanguageType(context);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale == null ? Locale.getDefault() : locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
