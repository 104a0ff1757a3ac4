package o

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.BaseFeature
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.Dream11ToolTipManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable as withStartAction
import io.reactivex.disposables.Disposable as setClassName
import io.reactivex.schedulers.Schedulers as findAccessibilityNodeInfosByViewId
import shared.BuildFlags

/**
 * Runs the given block asynchronously and returns the subscription.
 */
fun runBlockAsync(block: () -> Unit): setClassName =
    withStartAction.fromCallable<Any> { block() }
        .subscribeOn(findAccessibilityNodeInfosByViewId.single())
        .subscribe({ /* Do nothing */ }, ErrorLogger)

// Subscribes to the block without an error handler and without keeping the subscription.
fun runSynchronously(block: () -> Unit) {
    withStartAction.fromCallable<Any> { block() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe()
}

/**
 * Checks if the current match status is neither NOT_STARTED nor UP_COMING.
 */
fun MatchStatus.isNotStartedOrUpcoming() =
    !arrayOf(
        MatchStatus.NOT_STARTED,
        MatchStatus.UP_COMING
    ).contains(this)

/**
 * Numbers are truncated toward zero by toInt, so 3.9 becomes 3 and a Long outside Int range wraps;
 * strings must be plain base-10 integers, so "3.5" falls back to the default.
 */
fun Serializable?.toIntOr(default: Int) = when (this) {
    is Number -> this.toInt()
    is String -> {
        try {
            Integer.parseInt(this)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            default
        }
    }

    else -> default
}

/**
 * Unlike toIntOr, the default may be null, so the result type is Long? and callers must handle
 * null.
 */
fun Serializable?.toLongOr(default: Long?) =
    when (this) {
        is Number -> this.toLong()
        is String -> {
            try {
                java.lang.Long.parseLong(this)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                default
            }
        }
        else -> default
    }

/**
 * Only a real String is returned; a Number is not converted to text and yields the default.
 */
fun Serializable?.toStringOr(default: String?) = this as? String ?: default

/**
 * Replaces the first word with shortName, or with its first letter when shortName is blank, and
 * keeps the other words, e.g. "Virat Kohli" with no short name gives "V Kohli". A single word is
 * returned unchanged.
 */
fun String?.abbreviateName(shortName: String?) = when {
    this == null -> ""
    else -> try {
        val nameSplit = this.split(" ")
        var nameAbbr = this
        if (nameSplit.size > 1) {
            nameAbbr = (if (shortName.isNullOrBlank()) nameSplit[0].substring(
                0,
                1
            ) else shortName) + " "
            // Words are rejoined with single spaces, so runs of spaces in the input leave empty
            // words and are kept; trim only removes the trailing space.
            for (index in 1 until nameSplit.size) {
                nameAbbr += "${nameSplit[index]} "
            }
        }
        nameAbbr.trim()
    } catch (exception: Exception) {
        // An empty first word, as in " Kohli", makes substring throw; the original string is then
        // returned as is.
        this
    }
}

fun BaseFeature.trackEvent(
    name: String,
    properties: Map<String, Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) {
    // Event building runs off the calling thread; failures reach ErrorLogger and are not rethrown
    // to the caller.
    runBlockAsync {
        trackEvent(NewEvents(name, category).apply {
            properties?.forEach { (k, v) -> addProperty(k, v) }
        })
    }
}

fun BaseFeature.trackCodegenEvent(
    name: String,
    properties: MutableMap<String, out Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) = trackCodegenEvent(NewEvents(name, category).apply {
    properties?.forEach { (k, v) -> addProperty(k, v) }
})

fun Context.launcherPackages(): Map<String, String> {
    val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    val activityInfo = packageManager.queryIntentActivities(mainIntent, 0)
    // associate keeps the last label when several launcher activities share a package name.
    return activityInfo.filter { it.activityInfo.packageName != null }
        .associate { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }
}

/**
 * A null Call still yields a stream, but it never emits or completes.
 */
fun <T> Call<T>?.observeOn(): withStartAction<T> = withStartAction.create<T> {
    this?.enqueue(ResultCallback(it))
}

/**
 * Not synchronized: the initializer may run more than once if first read from several threads.
 */
fun <T : Any> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

// Converts a list of strings to a ReadableArray
fun List<String>.toReadableArray(): ReadableArray {
    val writeArray = Arguments.createArray()
    this.forEach { writeArray.pushString(it) }
    return writeArray
}

// Runs the block inside a try catch - returns the exception if one was thrown otherwise null

fun tryCatchBlock(disable: Boolean = true, block: () -> Unit): Exception? {
    // When disable is false the block is skipped entirely and null is returned.
    if (disable) {
        try {
            block()
        } catch (ex: Exception) {
            ExceptionLogger("KotlinUtils#tryCatchBlock").log(ex)
            return ex
        }
    }
    return null
}

fun runAutomationOnly(block: () -> Unit) {
    // Throws IllegalAccessError on other builds rather than silently skipping the block.
    if (BuildFlags.isAutomatorBuild)
        block()
    else
        throw IllegalAccessError("Block cannot be executed on non-automation builds")
}

fun Drawable.drawableToBitmap(): Bitmap {
    if (this is BitmapDrawable && this.bitmap != null) {
        return this.bitmap
    }
    // A drawable without an intrinsic size, such as a solid color, is drawn into a 1x1 bitmap.
    val bitmap = if (this.intrinsicWidth > 0 && this.intrinsicHeight > 0) {
        Bitmap.createBitmap(
            this.intrinsicWidth,
            this.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    } else {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    val mPaint = Paint()
    mPaint.color = Color.WHITE
    mPaint.style = Paint.Style.FILL
    // The white fill lies under the drawable so transparent areas turn white, which matters for
    // the JPEG output. With no intrinsic size the rectangle is empty and the 1x1 bitmap stays
    // transparent.
    canvas.drawRect(
        RectF(0f, 0f, this.intrinsicWidth.toFloat(), this.intrinsicHeight.toFloat()),
        mPaint
    )
    // Bounds are set to the canvas size so the drawable fills the bitmap, including the 1x1
    // fallback.
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

/**
 * Converts a drawable object into a string representing the drawable's URI.
 *
 * @param fileName The name of the file to create or read from.
 * @param context The context whose cache directory holds the file.
 * @return A string representing the URI of the drawable, or an empty string if the drawable is null
 *         or there was an error converting it to a URI.
 */
fun Drawable?.drawableToUri(context: Context, fileName: String): String {
    this?.let {
        try {
            //get access to the JPEG file named after fileName stored in the cache directory
            val file = File(context.cacheDir, "$fileName.jpeg")
            //if the file doesn't exist, write the drawable object to the file as a JPEG image
            if (!file.exists()) {
                // If compress throws, the stream is closed and the partly written file is removed,
                // so later calls do not return it as if it were complete.
                try {
                    FileOutputStream(file).use { fileOutputStream ->
                        it.drawableToBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.flush()
                    }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                }
            }
            //return the URI of the file
            return Uri.fromFile(file).toString()
        } catch (e: Exception) {
            ExceptionLogger("KotlinUtils#convertDrawableToURI").log(e)
        }
    }
    return ""
}
