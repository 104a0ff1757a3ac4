package common

import android.widget.ImageView

/** Loads the image at the url into the view, in the view's own context. */
fun loadImage(url: String?, imageView: ImageView) = UiUtils.loadImage(url, imageView.context, imageView)
