/*
 * The content view is built once in init. dialog_alert_bottom_sheet is inflated and five views are
 * looked up with requireViewById, which throws when an id is absent. setContentView then installs
 * the view. @JvmOverloads gives Java callers constructor forms that omit titleIcon and imageUrl.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A confirmation sheet: a title, a body and two buttons; the cross closes it. Each button closes
 * the sheet and tells the listener which one was tapped.
 */
class AlertBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    private val listener: Listener,
    title: String,
    subtitle: String,
    positiveActionText: String,
    negativeActionText: String,
    titleIcon: Int? = null,
    imageUrl: String? = null
) : BottomSheetDialog(context) {

    interface Listener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
        fun onCrossButtonClicked()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_bottom_sheet, null)
        view.requireViewById<TextView>(R.id.alert_title).apply {
            text = title
            // titleIcon is a drawable resource id placed at the start of the text. The zeros leave
            // the other three sides without a drawable.
            if (titleIcon != null) setCompoundDrawablesRelativeWithIntrinsicBounds(titleIcon, 0, 0, 0)
        }
        view.requireViewById<TextView>(R.id.alert_body).text = subtitle
        view.requireViewById<TextView>(R.id.alert_positive).apply {
            text = positiveActionText
            // dismiss runs before the listener is told, the same in all three handlers. Closing by
            // back or by a tap outside reaches no listener method here.
            setOnClickListener { dismiss(); listener.onPositiveButtonClicked() }
        }
        view.requireViewById<TextView>(R.id.alert_negative).apply {
            text = negativeActionText
            setOnClickListener { dismiss(); listener.onNegativeButtonClicked() }
        }
        view.requireViewById<View>(R.id.alert_cross).setOnClickListener { dismiss(); listener.onCrossButtonClicked() }
        setContentView(view)
    }
}
