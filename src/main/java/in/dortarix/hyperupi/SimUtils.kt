package `in`.dortarix.hyperupi

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

/** The device's SIM facts that the UPI bridge answers the web page with. */
object SimUtils {
    private fun telephony(context: Context) = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /** A telephony device with a SIM ready in it. */
    @JvmStatic
    fun isSimSupport(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
            telephony(context)?.simState == TelephonyManager.SIM_STATE_READY

    @JvmStatic
    fun isDualSim(context: Context): Boolean = (telephony(context)?.phoneCount ?: 0) >= 2
}
