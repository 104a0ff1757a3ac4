/*
 * Helpers for Android views and app models: they build a tab with an icon and a count, cap counts
 * for display, read flow-state extras, estimate keyboard visibility and usable screen height,
 * dispose Rx subscriptions without throwing, convert GraphQL errors, read nullable JSON values and
 * create flow states. The functions are independent, except that contentHeight combines three
 * private height helpers.
 */
package extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.R
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import android.view.LayoutInflater
import app.CommonUtils.dpToPx
import o.UserLogger

@SuppressLint("InflateParams")
fun TabLayout.addCountTab(
        tabPosition: Int,
        tabTag: Any,
        countText: String,
        resId: Int
): View {
    val context = this.context
    val tabRoot = LayoutInflater.from(context)
            .inflate(R.layout.pager_tab_with_count, null) as LinearLayout
    val icon = tabRoot.findViewById<ImageView>(R.id.icon)
    val text = tabRoot.findViewById<TextView>(R.id.count)
    val tab = newTab()
    loadIcon(context, resId, icon)
    text!!.text = countText
    tab.tag = tabTag
    // Passing false keeps the current selection. The tab is added at the end of the tab list.
    addTab(tab, false)
    // getTabAt returns null for an out-of-range position. In that case no custom view is set, but
    // the inflated view is still returned.
    getTabAt(tabPosition)?.customView = tabRoot
    return tabRoot
}

/**
 * For example, 150 becomes "99+" and 99 stays "99". Negative values are shown as they are.
 */
fun formatCount(value: Int) = if (value > 99) "99+" else value.toString()

fun FlowState.extraIntOrDefault(key: String, default: Int): Int {
    return getExtra(key).parseIntOr(default)
}

fun FlowStateResult.extraString(key: String): String? = getExtra(key)?.toString()

fun Activity.isKeyboardVisible(): Boolean {
    return try {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = window.decorView.context.resources.displayMetrics.heightPixels
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - (r.bottom + dpToPx(this, 50f))
        keypadHeight > 0f
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * For example, 2400 − 63 − 126 = 2211 px. A bar dimension that is not found counts as 0.
 */
fun Context.contentHeight() = screenHeight() - statusBarHeight() - navigationBarHeight()

private fun Context.screenHeight() 
        = Point().also { (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    .defaultDisplay.getRealSize(it) }
        .y

private fun Context.statusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return (if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0)
}

private fun Context.navigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return (if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0)
}


fun Disposable.disposeQuietly() {
    try {
        if (!this.isDisposed) {
            this.dispose()
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun String?.logValue(startTime: Long) {
    if (this == null) {
        return
    }
    UserLogger.log(this, startTime.toString())
}

fun GraphQLError.toErrorModel(): ErrorModel {
    // serviceErrorCode fills two arguments, and the last argument is an empty string.
    return ErrorModel(serviceErrorCode, errorMessageTitle, errorMessage, serviceErrorCode, errorHttpCode, operationName, "").apply {
        // This links the model's error back to the original GraphQLError.
        error.innerException = this@toErrorModel
    }
}

@Suppress("UNCHECKED_CAST")
@Throws(JSONException::class)
fun <T> JSONObject.optJsonValue(key: String): T? = when {
    // isNull is true both for a missing key and for JSONObject.NULL, so get never sees a missing
    // key. The cast is unchecked, so a wrong T fails later, where the value is used.
    isNull(key) -> null
    else -> get(key) as T?
}

fun FlowStates.toFlowState(): FlowState {
    val clazz = flowStateClazz
    return when {
        // Reflection needs a public no-argument constructor; without one, getConstructor throws.
        clazz != null -> clazz.getConstructor().newInstance() as FlowState
        else -> FlowState(this)
    }
}
