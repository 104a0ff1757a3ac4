package common

import android.util.TypedValue
import com.app.dream11.dream11.DreamApplication
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** When a chat mute ends, as its notice shows it ("16 Dec, 09:30 PM"). */
fun getChatMuteEndTimeString(endTimeMillis: Long): String = SimpleDateFormat("dd MMM, hh:mm a", Locale.US).format(Date(endTimeMillis))

fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}

object ResourceUtils {
    /** A dimension resource's value in its own unit (160 for "160dp"). */
    @JvmStatic
    fun getValue(dimenRes: Int): Int {
        val value = TypedValue()
        DreamApplication.getInstance().resources.getValue(dimenRes, value, true)
        return TypedValue.complexToFloat(value.data).toInt()
    }
}
