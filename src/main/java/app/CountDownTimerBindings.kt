package app

import com.app.dream11.ui.CountDownTimerTextView
import o.CountDownTimerListener
import java.util.Date

/** How a layout sets a countdown: its end and who hears it end. */
object CountDownTimerBindings {

    @JvmStatic
    fun setCountdownListener(view: CountDownTimerTextView?, listener: CountDownTimerListener?) {
        view?.setOnCountDownTimerListener(listener)
    }

    /** The end date, whether " left" follows the time, and another suffix if one is given (a guess from the arguments). */
    @JvmStatic
    fun setCountdownDate(view: CountDownTimerTextView?, endDate: Date?, showSuffix: Boolean, suffixText: String?) {
        view ?: return
        view.setShouldShowSuffix(showSuffix)
        suffixText?.let { view.setSuffixText(it) }
        view.setEndTime(endDate)
    }
}
