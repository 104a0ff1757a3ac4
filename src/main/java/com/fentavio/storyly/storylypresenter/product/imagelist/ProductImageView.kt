/*
 * Shows one product image inside a rounded card sized from the screen width. setupView submits a
 * Glide request whose listener passes ImageLoadCallback a proportion. That callback adds the image
 * and placeholder to the card and calls load to draw into the image view. The three child views
 * are built lazily by their factories on first use. clear cancels both Glide requests and detaches
 * every view, which leaves the card free to be added again by a later setupView.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.fentavio.storyly.util.ui.CardContainerView
import com.bumptech.glide.Glide
import common.ImageRequestListener
import com.bumptech.glide.request.target.Target
import common.LoadOptions
import common.ScreenUtil
import common.createBackground

internal class ProductImageView(context: Context) : FrameLayout(context) {

    val placeholderView: View by lazy(PlaceholderViewFactory(context))
    val cardView: CardContainerView by lazy(CardViewFactory(context))
    val imageView: ImageView by lazy(ImageViewFactory(context))

    /**
     * Handle of the submitted proportion request, kept so clear can cancel it.
     */
    private var target: Target<*>? = null

    fun setupView(resource: String) {
        // size the card from the screen width, give it and the placeholder rounded corners
        val size = (ScreenUtil.getScreenSize().width() * 0.435).toInt()
        // On a 1000 px wide screen, size is 435 and the radius is 28 times 1.1, which is 30.8.
        cardView.radius = (size * 0.065f).toInt() * 1.1f
        placeholderView.background = createBackground(
            this,
            0,
            (size * 0.065f).toInt().toFloat(),
            Color.parseColor("#EEEEEE"),
            (size * 0.01f).toInt(),
            1
        )
        addView(cardView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size).also { it.gravity = Gravity.CENTER })

        target = Glide.with(context.applicationContext)
            .asDrawable()
            .load(resource)
            .listener(ImageRequestListener(ImageLoadCallback(size, this, resource)))
            .submit()
    }

    fun clear() {
        Glide.with(context.applicationContext).clear(imageView)
        Glide.with(context.applicationContext).clear(target)
        cardView.removeAllViews()
        removeAllViews()
    }

    fun load(resource: String) {
        Glide.with(context.applicationContext).load(resource).apply(LoadOptions.DEFAULT).into(imageView)
    }
}
