/*
 * Once the image listener delivers a proportion, this sizes the image and placeholder views,
 * attaches them to the card, and then loads the image into the image view.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.widget.FrameLayout

internal class ImageLoadCallback(
    private val size: Int,
    private val owner: ProductImageView,
    private val resource: String
) : (Float?) -> Unit {
    override fun invoke(p1: Float?) = with(owner) {
        // the width follows the image proportion when it is known
        val width = p1?.let { proportion ->
            (size / proportion).toInt()
        } ?: size

        cardView.addView(
            imageView,
            FrameLayout.LayoutParams(width, size)
        )
        cardView.addView(
            placeholderView,
            FrameLayout.LayoutParams(width, size)
        )

        load(resource)
    }
}
