/*
 * Keeps a RenderScript runtime, a blur script, and mutable allocation and coordinate state for one
 * context.
 */
package o

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

internal class RenderScriptBlur(context: Context) {
    var allocation: Allocation? = null
    val renderScript by lazy {
        RenderScript.create(context)
    }
    /**
     * Built on first access, which also creates renderScript; it works on four-channel 8-bit
     * elements.
     */
    val blurScript by lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }
    var lastX = -1
    var lastY = -1
}
