package o

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url into imageView, showing placeholderRes until it is there. */
fun load(context: Context, url: String, imageView: ImageView, placeholderRes: Int) {
    Glide.with(context).load(url).placeholder(placeholderRes).into(imageView)
}

/**
 * False when the context belongs to an activity that is finishing or destroyed, where Glide may
 * not start a load; any other context is alive.
 */
fun isActivityAlive(context: Context?): Boolean {
    val activity = ContextUtils.findContextOfType<Activity>(context, Activity::class.java) ?: return context != null
    return !activity.isFinishing && !activity.isDestroyed
}
