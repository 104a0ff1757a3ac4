/*
 * Registers the same NativeShimmerView class with React Native under a second name,
 * NewNativeShimmerView, so JavaScript gets a separate component. Its animating, direction and tilt
 * setters each write one field of the view's shimmer and then call view.refresh() so that the
 * change takes effect.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView>() {
  override fun getName(): String {
    return "NewNativeShimmerView"
  }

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

  /**
   * When the prop is cleared, React Native sends the defaultFloat of 0f. It calls the setter with
   * both arguments, so the Kotlin default parameter does not take part in that path.
   */
  @ReactProp(name = "tilt", defaultFloat = 0f)
  fun setTilt(view: NativeShimmerView, value: Float = 0f) {
    view.shimmer.tilt = value
    view.refresh()
  }

  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String) {
  }

  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String) {
  }

  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, value: Int) {
  }

  // ViewManager
  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context)
  }
}
