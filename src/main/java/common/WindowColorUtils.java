/*
 * Sets the window's system bar colors and bar appearance for edge-to-edge or normal layouts.
 * applyWindowColors fills unset requested colors from the theme and lets content draw behind the
 * bars when asked. It then sets each bar to a color picked by API level and mode, and chooses
 * light or dark appearance. The requested colors only affect that choice when a bar ends up
 * transparent.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.color.MaterialColors;

public class WindowColorUtils {

  public static void applyWindowColors(
      Window window, boolean drawBehindSystemBars, Integer statusBarColor, Integer navColor) {
    // Null or fully transparent counts as not set; such a color falls back to the theme's
    // colorBackground, or black if the attribute is missing.
    boolean statusBarNotSet = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
    boolean navColorNotSet = navColor == null || navColor == Color.TRANSPARENT;
    if (statusBarNotSet || navColorNotSet) {
      int defaultScrimColor =
          MaterialColors.getColor(
              window.getContext(), android.R.attr.colorBackground, Color.BLACK);
      statusBarColor = statusBarNotSet ? defaultScrimColor : statusBarColor;
      navColor = navColorNotSet ? defaultScrimColor : navColor;
    }
    WindowCompat.setDecorFitsSystemWindows(window, !drawBehindSystemBars);
    int systemStatusBarColor = statusBarColorFor(window.getContext(), drawBehindSystemBars);
    int systemNavColor = navigationBarColorFor(window.getContext(), drawBehindSystemBars);
    window.setStatusBarColor(systemStatusBarColor);
    window.setNavigationBarColor(systemNavColor);

    boolean isStatusBarLight =
        isLightColor(systemStatusBarColor, MaterialColors.isColorLight(statusBarColor.intValue()));
    boolean isNavigationBarLight =
        isLightColor(systemNavColor, MaterialColors.isColorLight(navColor.intValue()));

    WindowInsetsControllerCompat windowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, window.getDecorView());
    if (windowInsetsControllerCompat != null) {
      windowInsetsControllerCompat.setAppearanceLightStatusBars(isStatusBarLight);
      windowInsetsControllerCompat.setAppearanceLightNavigationBars(isNavigationBarLight);
    }
  }

  private static int statusBarColorFor(Context context, boolean drawBehindSystemBars) {
    // Drawing behind the bars below API 23 gives the theme status bar color at alpha 128. From API
    // 23 that bar is transparent; otherwise the theme color is used as is.
    if (drawBehindSystemBars && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return ColorUtils.setAlphaComponent(
          MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK), 128);
    } else if (drawBehindSystemBars) {
      return Color.TRANSPARENT;
    } else {
      return MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK);
    }
  }

  private static int navigationBarColorFor(Context context, boolean drawBehindSystemBars) {
    // Same scheme as the status bar, but the translucent fallback applies below API 27.
    if (drawBehindSystemBars && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
      return ColorUtils.setAlphaComponent(
          MaterialColors.getColor(
              context, android.R.attr.navigationBarColor, Color.BLACK),
          128);
    } else if (drawBehindSystemBars) {
      return Color.TRANSPARENT;
    } else {
      return MaterialColors.getColor(
          context, android.R.attr.navigationBarColor, Color.BLACK);
    }
  }

  /**
   * A bar is light if its actual color is light, or if it is transparent and the requested color
   * is light. For example, transparent over a requested white gives true.
   */
  private static boolean isLightColor(int color, boolean isRequestedColorLight) {
    return MaterialColors.isColorLight(color)
        || (color == Color.TRANSPARENT && isRequestedColorLight);
  }
}
