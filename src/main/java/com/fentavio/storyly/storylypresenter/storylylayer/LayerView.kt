/*
 * Groups the views that make up one story layer, together with a rightAnswer flag. Each view is
 * created only on its first access. None of them is added to this FrameLayout here, so the code
 * that reads these properties must attach and position them. Several start at alpha 0, so they
 * stay invisible until later code raises their alpha. The image-based views are set not clickable.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

internal class LayerView(context: Context) : FrameLayout(context) {

    val rootLayout by lazy {
        RelativeLayout(context).apply {
            // Takes a unique runtime id, since the view is created in code rather than inflated
            // and has no id of its own.
            id = View.generateViewId()
        }
    }

    val alphaIcon by lazy {
        AppCompatImageView(context).also {
            it.isClickable = false
            it.alpha = 0f
        }
    }

    val titleText by lazy {
        TextView(context).also {
            // The title is capped at two lines and ends in an ellipsis when cut. It is
            // bottom-aligned, and accessibility services skip it.
            it.maxLines = 2
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            it.setTextColor(Color.WHITE)
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.BOTTOM
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    val emojiText by lazy {
        EmojiTextView(context).also {
            it.alpha = 0f
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER_VERTICAL
        }
    }

    val info by lazy {
        View(context)
    }

    val subtitleText by lazy {
        TextView(context).also {
            it.setTextColor(Color.BLACK)
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    val plainImage by lazy {
        ImageView(context)
    }

    val hiddenImage by lazy {
        ImageView(context).apply {
            alpha = 0.0f
        }
    }

    val fadingImage by lazy {
        ImageView(context).apply {
            alpha = 0.0f
        }
    }

    val clickableImage by lazy {
        AppCompatImageView(context).also {
            it.isClickable = false
        }
    }

    val clickableIcon by lazy {
        AppCompatImageView(context).also {
            it.isClickable = false
        }
    }

    /**
     * Starts false. Nothing in this class reads or sets it.
     */
    var rightAnswer = false
}
