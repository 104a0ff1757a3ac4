/*
 * Creates the product ImageView with FIT_XY scaling, so the loaded drawable stretches to fill the
 * card-sized bounds exactly.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.widget.ImageView

internal class ImageViewFactory(
    private val context: Context
) : () -> ImageView {
    override fun invoke() = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }
}
