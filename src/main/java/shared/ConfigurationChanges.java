/*
 * Turns an Android Configuration into a map of strings and numbers for the React screens:
 * orientation, font scale, light or dark mode, the first locale's tag and the screen size in dp. A
 * null configuration gives null, not an empty map.
 */
package shared;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The parts of a configuration change that the React screens react to.
 */
public final class ConfigurationChanges {
  private ConfigurationChanges() {
  }

  public static final class Converter {
    private Converter() {
    }

    /** Null when there is no configuration to convert. */
    public static HashMap<String, Serializable> toMap(Configuration config) {
      if (config == null) {
        return null;
      }
      HashMap<String, Serializable> map = new HashMap<>();
      // Any orientation other than landscape, undefined included, is reported as "portrait".
      map.put("orientation", config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
      map.put("fontScale", config.fontScale);
      // The mask keeps only the night bits, e.g. 0x21 & 0x30 = 0x20, which is NIGHT_YES and so
      // "dark"; an undefined night mode counts as light.
      map.put("uiMode", (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light");
      // An empty locale list gives an empty string.
      map.put("locale", config.getLocales().isEmpty() ? "" : config.getLocales().get(0).toLanguageTag());
      map.put("screenWidthDp", config.screenWidthDp);
      map.put("screenHeightDp", config.screenHeightDp);
      return map;
    }
  }
}
