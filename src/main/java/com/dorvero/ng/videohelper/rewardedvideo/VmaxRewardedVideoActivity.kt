/*
 * Hosts a rewarded video ad full screen. onCreate first listens for the ad's close broadcast, then
 * hands a black container to the video helper of the rewarded video singleton, which draws the ad
 * in it. The screen leaves on a "CloseAd" broadcast, or on a back press once the ad's back-press
 * listener is told. It also leaves at once when the singleton has no helper. The receiver lives
 * from onCreate to onDestroy.
 */
package com.dorvero.ng.videohelper.rewardedvideo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout

/**
 * Shows a rewarded video ad full screen: the ad's video helper plays in this screen's container.
 * The ad's broadcasts (com.dorvero.REWARDED_AD_BROADCAST, "Action_Name") close it on "CloseAd";
 * a back press tells the ad and leaves.
 */
class VmaxRewardedVideoActivity : Activity() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, a missing extra or any other action name leaves the screen open.
            if (intent?.getStringExtra("Action_Name") == "CloseAd") finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.setBackgroundColor(Color.BLACK)
        setContentView(container)
        // Registered before the early finish below, so onDestroy always has a receiver to
        // unregister. The three-argument form, which marks the receiver as not exported, exists
        // only from API 33.
        val filter = IntentFilter(ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        // Requires the rewarded video singleton to exist by the time this screen starts; without
        // it the !! throws.
        val rewardedVideo = VmaxRewardedVideo.getInstance()!!
        val helper = rewardedVideo.vmaxVideoAdHelper
        if (helper == null) {
            finish()
            return
        }
        helper.show(container, rewardedVideo.outstreamVideoLayout)
    }

    @Deprecated("Back presses close the ad")
    override fun onBackPressed() {
        val rewardedVideo = VmaxRewardedVideo.getInstance()!!
        rewardedVideo.activityBackPressedListener?.onActivityBackPressed()
        super.onBackPressed()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        const val ACTION = "com.dorvero.REWARDED_AD_BROADCAST"
    }
}
