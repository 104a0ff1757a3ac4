/*
 * Checks that a prepare error handed to the controller reaches the registered listener as one
 * prepare-failed callback carrying the error's code. No prepared, rendered or render-failed
 * callback may fire alongside it.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import org.junit.Assert.assertEquals
import org.junit.Test

class VmaxInstreamAdPodControllerTest {
    @Test
    fun aPlayerThatFailsToPrepareFailsTheAdsPrepare() {
        // Each callback appends a tagged line, so both the order and the count of calls can be
        // compared as one list.
        val events = mutableListOf<String>()
        val controller = VmaxInstreamAdPodController()
        controller.setVmaxAdAssetListener(object : VmaxAdHelperListener {
            override fun onPrepared() { events += "prepared" }
            override fun onPrepareFailed(vmaxError: VmaxError) { events += "prepareFailed ${vmaxError.errorCode}" }
            override fun onRendered() { events += "rendered" }
            override fun onRenderFailed(vmaxError: VmaxError) { events += "renderFailed ${vmaxError.errorCode}" }
            override fun onClicked() {}
            override fun onClosed() {}
        })

        controller.onPrepareError(VmaxError(402, "timeout", null))

        assertEquals(listOf("prepareFailed 402"), events)
    }
}
