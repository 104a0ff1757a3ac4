/*
 * Dispatches a named navigation request from React. A deep link goes to the bridge. An RN_FLOW
 * name opens a React route in either a transparent popup activity or the home activity. Any other
 * name is first resolved to an external intent, or failing that to a flow state built from the
 * arguments, which the React navigator may take over instead of an activity being started. The
 * arguments can also set onboarding flags, task clearing and a source state, and decide whether
 * the calling activity finishes.
 */
package com.app.dream11.react

import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReadableMap
import o.FeatureRegistry
import extensions.toFlowState
import o.FlowStateHandler as ReactFlowNavigator
import o.CLElement
import o.ReadableMapConverter

internal class StartFlowAction(
    private val name: String,
    private val bridge: Dream11ReactBridge,
    private val args: ReadableMap?
) : () -> Unit {

  override fun invoke() {
    when {
      name == "DEEPLINK" -> bridge.redirectToDeepLink(args)
      name == "RN_FLOW" -> {
        args?.run {
          val route = getString("route")
          // Without a route, or with no current activity, nothing is started.
          route?.let {
            // isPopup is read only when the key exists, so a missing key opens the home activity.
            if (hasKey("isPopup") && getBoolean("isPopup")) {
              bridge.reactApplicationContext.currentActivity?.let { activity ->
                val params = ReadableMapConverter.toSerializableMap(getMap("params"))
                activity.startActivity(
                    ReactTransparentActivity.createIntent(activity, CLElement(it, params)))
              }
            } else {
              bridge.reactApplicationContext.currentActivity?.let { activity ->
                activity.startActivity(ReactHomeActivity.createIntent(activity,
                    CLElement(it, ReadableMapConverter.toSerializableMap(getMap("params")))))
              }
            }
          }
        }
      }
      else -> {
        // An external intent from the bridge takes priority; the flow-state path runs only when it
        // is null.
        var intentToStartWith: Intent? = bridge.checkAngGetExternalIntent(name, args)
        var shouldCloseSelf = false
        var shouldCallReactNavigator = true
        if (intentToStartWith == null) {
          val flowStates = FlowStates.findFlowStateFromString(name)
          flowStates?.let {
            val flowState = it.toFlowState()
            args?.let { arguments ->
              val argsMap = ReadableMapConverter.toSerializableMap(arguments)
              shouldCloseSelf = argsMap["shouldCloseSelf"] == true
              val appStateManager = FeatureRegistry.instance().appStateManager()
              // When the key is present, any value other than Boolean true stores false for both
              // the saved and the live onboarding flag.
              if (argsMap.containsKey("setOnBoardingFlag")) {
                val isOnBoarding = argsMap["setOnBoardingFlag"] == true
                appStateManager.saveOnBoardingFlag(isOnBoarding)
                appStateManager.setIsOnBoarding(isOnBoarding)
              }
              flowState.putAllExtras(ReadableMapConverter.toSerializableMap(arguments))
              if (arguments.hasKey("clearTask") && arguments.getBoolean("clearTask")) {
                flowState.clearTask()
              }
              if (argsMap.containsKey("shouldCallReactNavigator")) {
                shouldCallReactNavigator = argsMap["shouldCallReactNavigator"] == true
              }
              if (argsMap.containsKey("source")) {
                // The source value is cast to String; an unknown name stores a null sourcestate
                // extra.
                val sourceState = FlowStates.findFlowStateFromString(argsMap["source"] as String)
                flowState.putExtra("sourcestate", sourceState?.let { source -> FlowState(source) })
              }
            }
            // If the navigator takes the state, the method returns early, so no intent is built
            // and shouldCloseSelf is never applied.
            if (shouldCallReactNavigator &&
                ReactFlowNavigator.shouldStart(flowState, bridge.currentActivity)) {
              return
            }
            intentToStartWith = bridge.getIntentForScreen(flowState)
          }
        }
        intentToStartWith?.let {
          bridge.reactApplicationContext.currentActivity?.startActivity(it)
          if (shouldCloseSelf) {
            bridge.currentActivity?.finish()
          }
        }
      }
    }
  }
}
