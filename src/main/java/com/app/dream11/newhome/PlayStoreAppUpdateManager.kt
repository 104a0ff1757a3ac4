/*
 * Queries the Play Store for a newer app version and drives the in-app update flow for the host
 * activity. Each successful query stores the update info, a priority and a flow type, may launch
 * the update, and tells the listener whether one exists. Install-state callbacks and resume checks
 * then prompt to install a finished flexible download or relaunch an immediate update.
 */
package com.app.dream11.newhome

import android.app.Activity
import android.content.IntentSender
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import shared.BuildFlags as AutomationFlags
import common.DebugFlags
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

class PlayStoreAppUpdateManager(
    private val activity: BaseActivity,
    private val listener: AppUpdateListener
) : InstallStateUpdatedListener, DefaultLifecycleObserver {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var appUpdateInfo: AppUpdateInfo? = null
    // 0 when the flexible flow was chosen, 1 for the immediate one
    private var updateType: Int = 0
    private var flowStarted = false


    fun interface AppUpdateListener{
        fun onAppUpdateCallback(show:Boolean)
    }

    init {
        checkAndStartAppUpdateFlow()
    }

    override fun onStateUpdate(state: InstallState) {
        onInstallStateUpdate(state)
    }


    fun startUpdateCheck(){
        checkAndStartAppUpdateFlow(true);
    }

    /**
     * With forceAskUserForUpdate the flow launches even when neither need-check passes, e.g. at
     * priority 2; the listener gets true whenever availability is 2, whether a flow starts or not.
     */
    private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean = false) {
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == 2) {
                    this.appUpdateInfo = appUpdateInfo
                    // Must be set before determineUpdateType, since both need-checks require
                    // flowStarted and would otherwise return false.
                    flowStarted = true
                    updatePriority = priorityOf(appUpdateInfo)

                    val showUpdate = determineUpdateType()

                    if (showUpdate || forceAskUserForUpdate)
                        startUpdateFlowForResult()
                    listener.onAppUpdateCallback(true)
                }
                else
                    listener.onAppUpdateCallback(false)
            }
        appUpdateManager.registerListener(this)
    }

    /**
     * Flexible is tried first: priority 4 with type 0 allowed gives updateType 0; priority 5 with
     * type 1 allowed gives 1; priority 2 matches neither, returns false and leaves updateType
     * unchanged.
     */
    private fun determineUpdateType(): Boolean {
        var showUpdate = false
        if(isFlexibleUpdateNeeded()) {
            updateType = 0
            showUpdate = true
        }
        else if(isImmediateUpdateNeeded()){
            updateType = 1
            showUpdate = true
        }
        return showUpdate
    }

    val isUpdateAvailable: Boolean
        get() = appUpdateInfo != null && flowStarted && updatePriority >= 2

    fun isFlexibleUpdateNeeded(): Boolean {
        return (appUpdateInfo != null
                && flowStarted && appUpdateInfo!!.isUpdateTypeAllowed(0)) && updatePriority in 3..4
    }

    fun isImmediateUpdateNeeded(): Boolean {
        return appUpdateInfo != null && flowStarted && appUpdateInfo!!.isUpdateTypeAllowed(1) && updatePriority == 5
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkAndHandleDownloadedUpdate()
    }

    /**
     * Re-queries on every resume, replacing the stored info, and acts on the type chosen earlier:
     * status 11 under type 0 shows the snackbar, availability 3 under type 1 relaunches the flow.
     */
    private fun checkAndHandleDownloadedUpdate() {

        val task = appUpdateManager!!.appUpdateInfo
        task.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            if (updateType == 0) {
                if (appUpdateInfo.installStatus() == 11)
                    showInstallSnackbar()
            } else if (updateType == 1) {
                if (appUpdateInfo.updateAvailability() == 3) {
                    updateType = 1
                    startUpdateFlowForResult()
                }
            }

        }
    }

    /**
     * Does nothing while no info is stored; a SendIntentException is swallowed, so a flow that
     * fails to start leaves no trace.
     */
    private fun startUpdateFlowForResult() {
        try {
            if (appUpdateInfo != null)
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo!!,
                    updateType,
                    activity,
                    1101
                )
        } catch (ignored: IntentSender.SendIntentException) {
        }
    }


    /**
     * A non-OK result while an immediate update is still needed forces a fresh query, so
     * cancelling at priority 5 restarts the flow.
     */
    fun onActivityResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK && isImmediateUpdateNeeded()) {
            checkAndStartAppUpdateFlow(true)
        }
    }

    private fun showInstallSnackbar() {
        val snackbar = Snackbar.make(
            activity.findViewById<android.view.View>(android.R.id.content)!!,
            activity.getString(2131886243),
            Snackbar.LENGTH_INDEFINITE
        )
        // The action calls completeUpdate to install the already downloaded update.
        snackbar.setAction(activity.getString(2131887581)) { appUpdateManager.completeUpdate() }
        // -1 is white (0xFFFFFFFF) for the action text.
        snackbar.setActionTextColor(-1)
        snackbar.show()
    }

    /**
     * Removes the install listener so callbacks stop reaching this object once its lifecycle ends.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
        super.onDestroy(owner)
    }

    fun onInstallStateUpdate(installState: InstallState) {
        if (installState.installStatus() == 11) {
            showInstallSnackbar()
        }
    }

    companion object {
        /**
         * Held in the companion, so every instance reads and writes the same value.
         */
        private var updatePriority: Int = 0

        private fun priorityOf(info: AppUpdateInfo): Int {
            // Automation debug builds take the priority from the mock_in_app_update_priority
            // config string; toInt throws if it is not a whole number.
            return if (DebugFlags.enabled && AutomationFlags.isAutomatorBuild) {
                ServiceFactory.getInstance().appService.get().config
                    .getString("mock_in_app_update_priority").toInt()
            } else {
                info.updatePriority()
            }
        }
    }
}
