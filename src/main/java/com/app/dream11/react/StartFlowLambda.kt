/*
 * Turns a flow name and its props into navigation when invoked. "DEEPLINK" goes to the module's
 * deep-link handler, and "RN_FLOW" opens a React route in a transparent or home activity. Any
 * other name is resolved first as an external intent, then as a named flow state. For flow states,
 * the React navigator may take over and end the call; otherwise the module builds an intent that
 * is started on the current activity, which can then be finished.
 */
package com.app.dream11.react

import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.utils.FlowStates
import java.io.Serializable
import o.FeatureRegistry
import o.FlowStateHandler
import extensions.toFlowState
import o.ReadableMapConverter as MapConverter
import o.CLElement

internal class StartFlowLambda(
    private val props: HashMap<String, Serializable>,
    private val name: String?,
    private val module: D11ReactJSIModuleImpl
) : () -> Unit {
    override fun invoke() {
        // Props are converted once here, and every branch reads from this map rather than from
        // props.
        val map = MapConverter.toReadableMap(props)
        when (name) {
            "DEEPLINK" -> module.redirectToDeepLink(map)
            "RN_FLOW" -> {
                // If there is no route, the RN_FLOW branch does nothing.
                val route = map.getString("route")
                if (route != null) {
                    // hasKey is checked first, so an absent isPopup falls through to the home
                    // activity instead of being read.
                    if (map.hasKey("isPopup") && map.getBoolean("isPopup")) {
                        // Both launches are skipped when no activity is current.
                        module.reactApplicationContext.currentActivity?.let {
                            it.startActivity(
                                ReactTransparentActivity.createIntent(
                                    it, CLElement(
                                        route,
                                        MapConverter.toSerializableMap(map.getMap("params"))
                                    )
                                )
                            )
                        }
                    } else {
                        module.reactApplicationContext.currentActivity?.let { activity ->
                            activity.startActivity(
                                ReactHomeActivity.createIntent(
                                    activity,
                                    CLElement(
                                        route,
                                        MapConverter.toSerializableMap(map.getMap("params")),
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // An external intent wins; the flow-state lookup below runs only when this returns
                // null.
                val intent: Intent? = module.checkAngGetExternalIntent(name, map)
                var finishCurrentActivity = false
                val currentIntent = intent ?: FlowStates.findFlowStateFromString(name)?.let { state ->
                    val paramsMap = MapConverter.toSerializableMap(map)
                    // Only a Boolean true closes the current activity; any other value or type
                    // leaves it open.
                    finishCurrentActivity = paramsMap["shouldCloseSelf"] as? Boolean == true
                    FeatureRegistry.getInstance().nonUiContext.apply {
                        if (paramsMap.containsKey("setOnBoardingFlag")) {
                            // Having the key at all triggers both saves, and any value other than
                            // Boolean true stores false.
                            val isOnboarding = paramsMap["setOnBoardingFlag"] == true
                            saveOnBoardingFlag(isOnboarding)
                            setIsOnBoarding(isOnboarding)
                        }
                    }
                    val flowState = state.toFlowState().apply {
                        // All params are copied as extras, including control keys such as
                        // clearTask and shouldCloseSelf.
                        putAllExtras(MapConverter.toSerializableMap(map))
                        if (map.hasKey("clearTask") && map.getBoolean("clearTask")) {
                            clearTask()
                        }
                    }
                    // The React navigator is tried unless the caller explicitly disables it
                    if (
                        (paramsMap.containsKey("shouldCallReactNavigator").not() || (paramsMap["shouldCallReactNavigator"] as? Boolean) == true) &&
                        FlowStateHandler.shouldStart(flowState, currentActivity = module.currentActivity)
                    ) {
                        // Returning here starts no intent, so shouldCloseSelf has no effect on
                        // this path. For example, a missing shouldCallReactNavigator key lets the
                        // navigator try, while false skips it.
                        return
                    }
                    // The module-built intent becomes currentIntent; an unknown flow name reaches
                    // the return below and nothing is started.
                    module.getIntentForScreen(flowState)
                } ?: return
                // The start uses reactApplicationContext's activity, while the finish below uses
                // module.currentActivity.
                module.reactApplicationContext.currentActivity?.startActivity(currentIntent)
                if (finishCurrentActivity) {
                    module.currentActivity?.finish()
                }
            }
        }
    }
}
