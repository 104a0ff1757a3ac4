/*
 * View model for one admin message template card: it copies title, subtitle and icon from the
 * template, builds a decorated CTA text once during construction, and exposes flags, margins and
 * drawables that the layout binds to. The visibility getters each test their field for null or
 * blank, and the margin getters build on the icon and title checks. Tapping the CTA passes the
 * template's CTA path to the listener from the constructor.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R
import app.ResourceProvider
import o.TextSpanRule
import o.toSpanRules

class AdminMessageTemplateVM(
    private val resourceProvider: ResourceProvider,
    val isAutomaticContestAdminMessage: Boolean = false,
    val adminMessageTemplate: AdminMessageTemplate,
    private val onClickListener: (String) -> Unit
) : BaseObservable() {
    var title = adminMessageTemplate.title
    var subtitle = adminMessageTemplate.subtitle
    var iconUrl = adminMessageTemplate.icon
    var cta : CharSequence? = null
    set(value) {
        field = value
    }

    /**
     * The span rule covers the whole CTA text, from 0 to text.length, so "Join" gives the range
     * 0..4. If the template has no CTA or no CTA text, cta stays null and getShouldShowCta returns
     * false.
     */
    init {
        adminMessageTemplate.cta?.text?.let { text ->
            val rules = TextSpanRule(text, 0, text.length, null, null, null, true).toSpanRules()
            cta = resourceProvider.applyDecorations(text,rules)
        }

    }

    /**
     * Does nothing when the CTA or its path is null, so the listener only ever receives a non-null
     * path.
     */
    val onCtaClicked: () -> Unit = {
        adminMessageTemplate.cta?.path?.let {
            onClickListener(it)
        }
    }

    fun getShouldShowIcon(): Boolean {
        return iconUrl.isNullOrBlank().not()
    }

    /**
     * The title sits dp_8 below the top when an icon is shown and dp_4 when it is not.
     */
    fun getTitleTopMargin(): Float {
        return if (getShouldShowIcon()) {
            resourceProvider.getDimension(R.dimen.dp_8)
        } else {
            resourceProvider.getDimension(R.dimen.dp_4)
        }
    }

    fun getSubtitleTopMargin(): Float {
        // Only an icon that is shown together with a blank title gives the subtitle dp_8. Every
        // other combination, such as icon plus title or no icon at all, gives dp_4.
        return if (getShouldShowIcon() && getShouldShowTitle().not()) {
            resourceProvider.getDimension(R.dimen.dp_8)
        } else {
            resourceProvider.getDimension(R.dimen.dp_4)
        }
    }

    /**
     * This is a getter, so each read asks the ResourceProvider for the drawable again. Automatic
     * contest messages get the highlight style and all other templates get the brand style.
     */
    val background: Drawable
        get() {
            return if (isAutomaticContestAdminMessage) {
                resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
            } else {
                resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)
            }
        }

    val infoIconBackground: Drawable
        get() {
            return if (isAutomaticContestAdminMessage) {
                resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
            } else {
                resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)
            }
        }

    fun getShouldShowTitle(): Boolean {
        return title.isNullOrBlank().not()
    }

    fun getShouldShowSubtitle(): Boolean {
        return subtitle.isNullOrBlank().not()
    }
    fun getShouldShowCta(): Boolean {
        return cta.isNullOrBlank().not()
    }
}
