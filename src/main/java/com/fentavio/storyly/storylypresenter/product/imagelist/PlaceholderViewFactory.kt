/*
 * Creates a plain View that later gets a rounded grey background and serves as the image
 * placeholder.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.view.View

internal class PlaceholderViewFactory(
    private val context: Context
) : () -> View {
    override fun invoke() = View(context)
}
