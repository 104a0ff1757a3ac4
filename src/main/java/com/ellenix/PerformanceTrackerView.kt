/*
 * A React Native view group that, on its first draw while tracking is enabled, takes one timestamp
 * and reports it three ways: to PerformanceTracker.formatEMTimeStamp, as a PerformanceEventEmitter
 * event dispatched for this view's id, and through EM.track.
 */
package com.ellenix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.views.view.ReactViewGroup
import tracking.EM
import tracking.PerformanceEventEmitter
import tracking.PerformanceTracker

@SuppressLint("ViewConstructor")
class PerformanceTrackerView(context: Context) :
  ReactViewGroup(context) {
  /**
   * Subtracted from the draw time to give the elapsed value in the event; for example, 1000.0 with
   * a draw at 1250 ms gives 250.0.
   */
  var eventTimeStamp:Double = 0.0;
  var tagName:String = "";
  var meta : ReadableMap? =null
  var trackingEnabled: Boolean = true;
  /**
   * One-shot guard, cleared on the first tracked draw so later redraws report nothing unless it is
   * set back to true.
   */
  var flag:Boolean = true;
  @SuppressLint("WrongCall")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (trackingEnabled == true && flag == true) {
      flag = false;
      // Throws ClassCastException if the view was created with a context that is not a
      // ReactContext.
      val reactContext = context as ReactContext
      val surfaceId: Int = id
      val timeStamp = System.currentTimeMillis()
      val currentTime = timeStamp.toDouble()
      PerformanceTracker.formatEMTimeStamp(tagName, currentTime, meta)
      // If no dispatcher is found, the event is skipped but EM.track below still runs.
      val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, surfaceId)
      eventDispatcher?.dispatchEvent(
                                     PerformanceEventEmitter(
                                                             surfaceId,
                                      tagName,
                                      currentTime,
                                      currentTime - eventTimeStamp
                                       )
                                       )
      EM.track(
                         tagName,
        timeStamp.toString(),
        meta,
        context
                           )
    }
  }
}
