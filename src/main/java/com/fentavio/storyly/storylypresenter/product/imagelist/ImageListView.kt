package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/** The product's images side by side, scrolling sideways. */
internal class ImageListView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    HorizontalScrollView(context, attrs, defStyle) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    val imageCount: Int get() = row.childCount

    fun setup(urls: List<String>) {
        row.children().forEach { (it as? ProductImageView)?.clear() }
        row.removeAllViews()
        urls.forEach { url -> row.addView(ProductImageView(context).apply { setupView(url) }) }
    }

    private fun LinearLayout.children() = (0 until childCount).map { getChildAt(it) }
}
