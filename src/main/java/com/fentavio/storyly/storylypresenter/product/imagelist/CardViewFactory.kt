/*
 * Builds a fresh CardContainerView with zero elevation, used as the lazy initializer for a product
 * image card.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import com.fentavio.storyly.util.ui.CardContainerView

internal class CardViewFactory(
    private val context: Context
) : () -> CardContainerView {
    override fun invoke(): CardContainerView = CardContainerView(context).apply {
        cardElevation = 0f
    }
}
