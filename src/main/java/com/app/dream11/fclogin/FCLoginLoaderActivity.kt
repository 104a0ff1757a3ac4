/*
 * Shows the FC login loader flow full-screen with the toolbar hidden. A flow state of
 * FC_LOGIN_LOADER puts a new D11FCLoginLoaderFragment into the container, and any other state goes
 * to BaseActivity's handling. A feature-update subscription made in onCreate closes the screen
 * when login completes, and onDestroy disposes of it.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import common.FCLoginLoaderContract
import common.FeatureUpdateSource
import common.FragmentUtils
import io.reactivex.disposables.CompositeDisposable

class FCLoginLoaderActivity : BaseActivity(),
    FCLoginLoaderContract {
    val prefs by lazy { ServiceFactory.getInstance().deviceService.storage().preferences().get() }
    val disposable by lazy { CompositeDisposable() }
    private val loaderFragmentHelper =
        lazy {
            // Built lazily, so the fragment manager is first used only when a flow state needs the
            // container.
            FragmentUtils.FragmentHelper(supportFragmentManager, 2131362467)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.base_activity_layout)
        hideToolbar()
        val featureUpdateFlowable = FeatureUpdateSource().subscribeFeatureUpdates()
        disposable.add(
            featureUpdateFlowable.subscribe { featureUpdate: FeatureUpdate ->
                if (featureUpdate.eventType == EventType.FC_LOGIN_COMPLETED) {
                    // The flag is written before onBackPressed, which here always calls finish and
                    // so ends the activity.
                    prefs.putBoolean("clearDeeplink", true)
                    onBackPressed()
                }
            }
        )
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        return when (flowState?.flowState) {
            FlowStates.FC_LOGIN_LOADER -> true.also { loaderFragmentHelper.value.put(D11FCLoginLoaderFragment(), FlowStates.FC_LOGIN_LOADER.string) }
            else -> {
                super.handleFlowState(flowState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun onBackPressed() {
        // Back press finishes the activity directly instead of popping fragments, and
        // invokeDefaultOnBackPressed routes to this same path.
        finish()
    }

    override fun invokeDefaultOnBackPressed() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check avoids disposing the subscriptions a second time.
        if (!disposable.isDisposed) disposable.dispose()
    }
}
