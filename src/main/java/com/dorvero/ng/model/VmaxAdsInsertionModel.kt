/*
 * Bundles the content player view, the player object, the ad container, the bumper and regular ad
 * space lists, the recurrence and break limits into one immutable value; every field is a
 * constructor val, so equality compares all of them.
 */
package com.dorvero.ng.model

import android.view.ViewGroup

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener

data class VmaxAdsInsertionModel(
    val contentPlayerView: ViewGroup,
    val exoPlayer: Any,
    val adContainer: ViewGroup,
    val customLayoutId: Int,
    val bumperAdSpaceList: List<VmaxAdSpace>?,
    val adspaceList: List<VmaxAdSpace>?,
    val recurrence: AdsRecurrence,
    val minBreakDuration: Int,
    val maxBreakDuration: Int,
    val vmaxAdsInsertionListener: VmaxAdsInsertionListener?,
)
