package settings;

import android.content.SharedPreferences;

/**
 * The app's settings in the "Local" preferences, shared by one instance. The activity hands it
 * the preferences before it is read.
 */
public class PreferencesService {
    public static final String THEME_KEY = "app_theme";
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static volatile PreferencesService instance;

    public SharedPreferences preferences;

    /** The stored theme name, or null when none is stored. */
    public String getAppTheme() {
        return preferences.getString(THEME_KEY, null);
    }

    public String getThemeName() {
        return getAppTheme();
    }

    public void setAppTheme(String theme) {
        preferences.edit().putString(THEME_KEY, theme).apply();
    }
}
