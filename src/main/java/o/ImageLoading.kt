package o

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Told whether an image asked for by URL could be loaded. */
interface ResourceCallback<T> {
    fun onDrawableLoadSuccess(res: T?)

    fun onDrawableLoadFailed()
}

/** Loads the image at url into imageView. */
fun load(url: String?, imageView: ImageView) {
    Glide.with(imageView.context).load(url).into(imageView)
}

/** Loads the image at url into imageView, showing placeholderRes until it is there. */
fun load(context: Context, url: String, imageView: ImageView, placeholderRes: Int) {
    Glide.with(context).load(url).placeholder(placeholderRes).into(imageView)
}

/**
 * Loads the image at url as a drawable of size by size pixels and hands it to callback; without a
 * URL nothing is loaded and callback is not told.
 */
fun loadDrawable(context: Context, url: String?, size: Int, callback: ResourceCallback<Drawable>) {
    if (url.isNullOrEmpty()) return
    Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            callback.onDrawableLoadFailed()
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            callback.onDrawableLoadSuccess(resource)
            return false
        }
    }).submit(size, size)
}

/**
 * False when the context belongs to an activity that is finishing or destroyed, where Glide may
 * not start a load; any other context is alive.
 */
fun isActivityAlive(context: Context?): Boolean {
    val activity = ContextUtils.findContextOfType<Activity>(context, Activity::class.java) ?: return context != null
    return !activity.isFinishing && !activity.isDestroyed
}
