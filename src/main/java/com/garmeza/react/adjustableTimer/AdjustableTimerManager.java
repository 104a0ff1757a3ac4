/*
 * The manager is built on React Native's text view manager, so the component also takes that
 * manager's text props. Each prop setter below forwards one value to the AdjustableTimerTextView
 * that createViewInstance makes.
 */
package com.garmeza.react.adjustableTimer;

import android.graphics.Color;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;
import com.garmeza.react.adjustableTimer.view.AdjustableTimerTextView;

import java.util.Map;

import okhttp3.internal.Util;

/**
 * Exposes the self-sizing countdown view to React Native, as CountDownTimerManager does the
 * plain one: each prop sets one field of the view, and its events are onTimerEnd and
 * onWidthChanged (the width it reports under its update key).
 */
public final class AdjustableTimerManager extends ReactTextViewManager {
   private static final String REACT_CLASS = "AdjustableTimerText";

   @Override
   public String getName() {
      return REACT_CLASS;
   }

   @Override
   public AdjustableTimerTextView createViewInstance(ThemedReactContext reactContext) {
      return new AdjustableTimerTextView(reactContext);
   }

   @ReactProp(name = "matchStartTime")
   public void setMatchStartTime(AdjustableTimerTextView view, String startTime) {
      // The prop's string is parsed as a whole number and passed as the view's end time; text that
      // doesn't parse gives 0, so "12345" sets 12345 and "abc" sets 0.
      view.setEndTimeEpoch(Util.toLongOrDefault(startTime, 0L));
   }

   @ReactProp(name = "shouldShowSeconds")
   public void setShouldShowSeconds(AdjustableTimerTextView view, boolean showSeconds) {
      view.setShouldShowSeconds(showSeconds);
   }

   @ReactProp(name = "showSecondsWithFormat")
   public void setShowSecondsWithFormat(AdjustableTimerTextView view, boolean withFormat) {
      view.setShowSecondsWithFormat(withFormat);
   }

   @ReactProp(name = "showColonInTimer")
   public void setShowColonInTimer(AdjustableTimerTextView view, boolean colon) {
      view.setShowColonInTimer(colon);
   }

   @ReactProp(name = "shouldSetTimeOnEachTicker")
   public void setShouldSetTimeOnEachTicker(AdjustableTimerTextView view, boolean eachTicker) {
      view.setShouldSetTimeOnEachTicker(eachTicker);
   }

   @ReactProp(name = "suffix")
   public void setSuffix(AdjustableTimerTextView view, String suffix) {
      // A null or empty suffix hides it, and the stored text is then "", so the view is never
      // handed a null.
      view.setShouldShowSuffix(suffix != null && suffix.length() > 0);
      view.setSuffixText(suffix == null ? "" : suffix);
   }

   @ReactProp(name = "prefix")
   public void setPrefix(AdjustableTimerTextView view, String prefix) {
      // Same rule as the suffix: a null or empty prefix hides it and stores "".
      view.setShouldShowPrefix(prefix != null && prefix.length() > 0);
      view.setPrefixText(prefix == null ? "" : prefix);
   }

   @ReactProp(name = "updateKey")
   public void setUpdateKey(AdjustableTimerTextView view, String updateKey) {
      view.setUpdateKey(updateKey);
   }

   @ReactProp(name = "textSize")
   public void setTextSize(AdjustableTimerTextView view, int textSize) {
      // Because this is an int prop, a removed textSize reaches here as 0.
      view.setTextSize(textSize);
   }

   @ReactProp(name = "textColor")
   public void setTextColor(AdjustableTimerTextView view, String color) {
      try {
         // Color.parseColor takes forms such as "#RRGGBB", "#AARRGGBB" or a colour name like
         // "red"; a null string also fails and lands in the catch.
         view.setTextColor(Color.parseColor(color));
      } catch (Exception e) {
         // an unparsable color leaves the current one in place
      }
   }

   @Override
   public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
      // These are bubbling events: each one fires the handler on the view and then on its React
      // ancestors, under the same name.
      return MapBuilder.<String, Object>builder()
            .put("onTimerEnd", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onTimerEnd")))
            .put("onWidthChanged", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onWidthChanged")))
            .build();
   }
}
