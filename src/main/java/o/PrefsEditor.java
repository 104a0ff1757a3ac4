package o;

import android.content.SharedPreferences;

/** Edits the app's launch preferences; changes are saved on close. */
public class PrefsEditor {
    private final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }

    public void setFirstLaunch(boolean firstLaunch) {
        editor.putBoolean("first_launch", firstLaunch);
    }

    public void close() {
        editor.apply();
    }
}
