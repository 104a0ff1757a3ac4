/*
 * Binds NativeShimmerView to React Native under the name returned by getName, so that JavaScript
 * props reach the native setters. Each @ReactProp setter writes one field of the view's shimmer or
 * shape and then calls view.refresh(), so every change goes through that one call.
 * createViewInstance builds a new view for each element.
 */
package com.garmeza.react.bridge

import android.graphics.Color

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView>() {
  override fun getName(): String {
    return "NativeShimmerView"
  }

  /**
   * React Native passes the default true when the prop is unset or cleared, so the shimmer
   * auto-starts unless JavaScript turns it off.
   */
  @ReactProp(name = "animating", defaultBoolean = true)
  fun setAnimating(view: NativeShimmerView, value: Boolean) {
    view.shimmer.isAutoStart = value
    view.refresh()
  }

  @ReactProp(name = "direction", defaultInt = 0)
  fun setDirection(view: NativeShimmerView, value: Int) {
    view.shimmer.direction = value
    view.refresh()
  }

  @ReactProp(name = "tilt", defaultFloat = 0f)
  fun setTilt(view: NativeShimmerView, value: Float = 0f) {
    view.shimmer.tilt = value
    view.refresh()
  }

  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String) {
    // A string that parseColor cannot read makes it throw, and the return then skips refresh, so
    // the previous highlight color stays.
    view.shimmer.highlightColor = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { return }
    view.refresh()
  }

  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String) {
    view.shimmer.baseColor = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { return }
    view.refresh()
  }

  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, value: Int) {
    view.shape.setRadius(0, value)
    view.refresh()
  }

  // ViewManager
  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context)
  }
}
