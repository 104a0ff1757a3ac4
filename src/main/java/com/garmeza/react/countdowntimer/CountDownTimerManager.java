/*
 * Exposes the countdown text view to React Native under the name CountDownTimerText. React builds
 * each view through createViewInstance and then calls the @ReactProp setters as props change. Each
 * setter turns a JS value (a color string, a typeface keyword, a gravity keyword or an epoch
 * string) into one or more calls on the view. The manager keeps no per-view state, and no setter
 * here depends on another having run first. It also exports onTimerEnd as a bubbling event, so JS
 * can attach a handler under that name.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import com.facebook.react.common.MapBuilder;
import com.app.dream11Pro.R;
import common.TypefaceCache;

import okhttp3.internal.Util;

public final class CountDownTimerManager extends ReactTextViewManager {
   /**
    * Returned by getName; JS must use this exact string to render the component.
    */
   private final String REACT_CLASS = "CountDownTimerText";
   private final ReactApplicationContext context;

   @Override
   public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
      return new CountDownTimerTextView(reactContext);
   }

   @ReactProp(name = "shouldSetTimeOnEachTicker")
   public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView, boolean shouldSetTimeOnEachTicker) {
      countDownTimerTextView.setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker);
   }

   @ReactProp(name = "textSize")
   public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int textSize) {
      // The int is passed to the view unchanged; no unit conversion happens here.
      countDownTimerTextView.setTextSize(textSize);
   }

   @ReactProp(name = "textColor")
   public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {
      try {
         // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of color names; anything
         // else throws, and the catch swallows it.
         countDownTimerTextView.setTextColor(Color.parseColor(color));
      } catch (Exception e) {
         // an unparsable color leaves the current one in place
      }

   }

   @ReactProp(name = "typeface")
   public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeface) {
      Context viewContext = countDownTimerTextView.getContext();
      Typeface font = this.getTypeFace(viewContext, typeface);
      // The font file and the style flag are chosen separately: getTypeFace picks the family and
      // getFontType picks the style.
      countDownTimerTextView.setTypeface(font, this.getFontType(typeface));
   }

   @ReactProp(name = "gravity")
   public final void setGravity(CountDownTimerTextView countDownTimerTextView, String gravity) {
      // Switching on hashCode and then confirming with equals matches only the exact,
      // case-sensitive keywords. A string with the same hash that is not equal fails the check,
      // and any other value, such as "center", leaves gravity unchanged.
      int hashCode = gravity.hashCode();
      switch(hashCode) {
      case 68795:
         if (gravity.equals("END")) {
            countDownTimerTextView.setGravity(8388613);
         }
         break;
      case 1984282709:
         if (gravity.equals("CENTER")) {
            countDownTimerTextView.setGravity(Gravity.CENTER);
         }
         break;
      case 79219778:
         if (gravity.equals("START")) {
            countDownTimerTextView.setGravity(8388611);
         }
      }

   }

   @ReactProp(name = "suffix")
   public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String suffixText) {
      // An empty string hides the suffix and clears the stored text, so passing "" resets the view
      // rather than showing an empty suffix.
      if (suffixText.length() > 0) {
         countDownTimerTextView.setShouldShowSuffix(true);
         countDownTimerTextView.setSuffixText(suffixText);
      } else {
         countDownTimerTextView.setShouldShowSuffix(false);
         countDownTimerTextView.setSuffixText("");
      }

   }

   @ReactProp(name = "prefix")
   public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String prefixText) {
      // Follows the same rule as the suffix: an empty string hides and clears the prefix, and
      // anything else shows it.
      if (prefixText.length() > 0) {
         countDownTimerTextView.setShouldShowPrefix(true);
         countDownTimerTextView.setPrefixText(prefixText);
      } else {
         countDownTimerTextView.setShouldShowPrefix(false);
         countDownTimerTextView.setPrefixText("");
      }

   }

   @ReactProp(name = "shouldShowSeconds")
   public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean showSecondsFlag) {
      // Both branches give the view the same value the flag holds, so the view simply receives
      // true or false.
      if (showSecondsFlag) {
         countDownTimerTextView.setShouldShowSeconds(showSecondsFlag);
      } else {
         countDownTimerTextView.setShouldShowSeconds(false);
      }

   }

   @ReactProp(name = "showSecondsWithFormat")
   public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean showSecondsWithFormat) {
      if (showSecondsWithFormat) {
         countDownTimerTextView.setShowSecondsWithFormat(showSecondsWithFormat);
      } else {
         countDownTimerTextView.setShowSecondsWithFormat(false);
      }

   }

   @ReactProp(name = "showColonInTimer")
   public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView, boolean colonFlag) {
      countDownTimerTextView.setShowColonInTimer(colonFlag);
   }

   @ReactProp(name = "matchStartTime")
   public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView, String startTime) {
      // The match start time arrives as a string and becomes the countdown's end epoch; text that
      // does not parse as a long becomes 0.
      countDownTimerTextView.setEndTimeEpoch(Util.toLongOrDefault(startTime, 0L));
   }

   /**
    * Maps a typeface keyword to a font name held in string resources. Unknown keywords, including
    * lowercase forms of the known ones, fall back to the regular font.
    */
   private final Typeface getTypeFace(Context context, String typeface) {
      String fontName;
      if (typeface.equals("BOLD")) {
         fontName = context.getResources().getString(R.string.D11Font_Bold);
      } else if (typeface.equals("TRIM_SEMI_BOLD")) {
         fontName = context.getResources().getString(R.string.D11Font_Trim_SemiBold);
      } else if (typeface.equals("TRIM_BOLD")) {
         fontName = context.getResources().getString(R.string.D11Font_Trim_Bold);
      } else if (typeface.equals("TRIM")) {
         fontName = context.getResources().getString(R.string.D11Font_Trim);
      } else if (typeface.equals("TRIM_MEDIUM")) {
         fontName = context.getResources().getString(R.string.D11Font_Trim_Medium);
      } else {
         fontName = context.getResources().getString(R.string.D11Font_Regular);
      }
      return TypefaceCache.get(context, fontName);
   }

   /**
    * Only the exact keyword BOLD yields style 1, which setTypeface treats as bold; TRIM_BOLD and
    * every other keyword get 0.
    */
   private final int getFontType(String typeface) {
      int fontType;
      if ("BOLD".equals(typeface)) {
         fontType = 1;
      } else {
         fontType = 0;
      }

      return fontType;
   }

   @Override
   public String getName() {
      return this.REACT_CLASS;
   }

   public final ReactApplicationContext getContext() {
      return this.context;
   }

   @Override
   public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
      // Registers the native event onTimerEnd under the bubbled name onTimerEnd, so an onTimerEnd
      // prop in JS receives events dispatched under that name.
      return MapBuilder.<String, Object>builder().put("onTimerEnd", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onTimerEnd"))).build();
   }

   public final String getREACT_CLASS() {
      return this.REACT_CLASS;
   }

   /**
    * Keeps the application context for getContext; the views themselves are built from the themed
    * context that React passes to createViewInstance.
    */
   public CountDownTimerManager(ReactApplicationContext context) {
      super();
      this.context = context;
   }
}
