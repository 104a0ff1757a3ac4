/*
 * Shows a consent notice for saving a card: a message, an optional checkbox and an optional
 * tappable know-more link inside an inflated layout. setConsentData first chooses the view's and
 * checkbox's visibility from the consent type and flow, then builds the styled message and applies
 * colours. setConsentMessage can hide the whole view again when no text results. Checkbox clicks
 * and link taps reach the host through one KnowMoreListener, and reset hides and unchecks
 * everything for reuse.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox

import core.R

/**
 * To get the consent status call isConsentChecked()
 */
class CardConsentView : ConstraintLayout {

    /**
     * Single listener for both consent changes and link taps; while null, both events are dropped.
     */
    private var knowMoreListener: KnowMoreListener? = null
    /**
     * These views are assigned in initView, which every constructor calls, so they are ready
     * before any other method runs.
     */
    private lateinit var cbConsentBox: MaterialCheckBox
    private lateinit var tvConsentMessage: TextView
    private lateinit var parentView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        // Inflating with attachToRoot true adds the layout to this view; the !! lookups below fail
        // at construction if the layout lacks any of the three ids.
        val root = LayoutInflater.from(context).inflate(R.layout.view_card_consent, this, true)
        parentView = root.findViewById<View>(R.id.clConsentParent)!!
        cbConsentBox = root.findViewById<MaterialCheckBox>(R.id.cbSaveCardConsent)!!
        tvConsentMessage = root.findViewById<TextView>(R.id.tvConsentMessage)!!
        // Needed so the ClickableSpan added in setConsentMessage receives taps.
        tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()
        // Stays hidden until setConsentData decides it should show.
        visibility = View.GONE
        cbConsentBox.setOnClickListener(o.CardConsentClickListener(this))
    }

    /**
     * Reports the checkbox's checked state at the time of the call; nothing happens if no listener
     * is set.
     */
    fun onConsentBoxClicked() {
        knowMoreListener?.onConsentChanged(cbConsentBox.isChecked)
    }

    fun isConsentChecked() = cbConsentBox.isChecked

    /**
     * Setting isChecked here does not go through onConsentBoxClicked, so the listener is not told
     * of the change.
     */
    fun setCheckBox(checked: Boolean) {
        cbConsentBox.isChecked = checked
    }

    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {

        // Any type but NONE shows the view, with the checkbox only for EXPLICIT outside ADD_CARD;
        // for example EXPLICIT with ADD_CARD shows text but no box. NONE hides the view in
        // SAVED_CARD and shows text only elsewhere.
        if (consentData.consentType != ConsentType.NONE) {
            visibility = View.VISIBLE
            if (consentData.consentType == ConsentType.EXPLICIT &&
                flow != CardConsentFlowEnum.ADD_CARD
            ) {
                cbConsentBox.visibility = View.VISIBLE
            } else {
                cbConsentBox.visibility = View.GONE
            }
        } else {
            // NONE
            if (flow == CardConsentFlowEnum.SAVED_CARD) {
                // Show not consent when there is no consent
                visibility = View.GONE
            } else {
                cbConsentBox.visibility = View.GONE
                visibility = View.VISIBLE
            }
        }

        // The message is built after the visibility choice so that it can still hide the view when
        // type and flow yield no text.
        setCheckBox(consentData.preSelectConsent)
        setConsentMessage(consentData, flow)
        // Null colours become empty strings, so applyColors only has to run isValidColor.
        applyColors(consentData.backgroundColor ?: "", consentData.textColor ?: "")

        invalidate()
    }

    private fun applyColors(backgroundColor: String, textColor: String) {
        // Both colours must pass; if either fails, neither is applied and any colours set earlier
        // stay.
        if (backgroundColor.isValidColor() && textColor.isValidColor()) {

            val background = parentView.background
            if (background is GradientDrawable) {
                // cast to GradientDrawable to change color
                background.setColor(Color.parseColor(backgroundColor))
            }

            tvConsentMessage.setTextColor(Color.parseColor(textColor))
        }
    }

    private fun setConsentMessage(consentData: ConsentData, ccfe: CardConsentFlowEnum) {

        val mainMsg = StringBuilder()
        // Stays empty unless a know-more link is appended; that emptiness later decides whether
        // link spans are added.
        var knowMoreText: String = ""
        // With NONE, only ADD_CARD (disableMessage) and ADD_CARD_AND_PAY (consentMessage) give
        // text; any other flow leaves the message empty.
        if (consentData.consentType == ConsentType.NONE) {
            if (ccfe == CardConsentFlowEnum.ADD_CARD) {
                mainMsg.append(consentData.disableMessage)
            } else if (ccfe == CardConsentFlowEnum.ADD_CARD_AND_PAY) {
                mainMsg.append(consentData.consentMessage)
            }
        } else {
            if (!consentData.consentMessage.isNullOrEmpty()) {
                mainMsg.append(consentData.consentMessage)
            }
        }

        if (mainMsg.toString().isNotEmpty()) {
            if (consentData.tokenisationKnowMoreData != null) {
                knowMoreText = resources.getString(R.string.dpay_know_more)
                // Appends a newline, the link text and a trailing space, so the link text ends one
                // character before the end of the string.
                mainMsg.append("\n").append("$knowMoreText ")
            }
            var mainMsgStr = mainMsg.toString()
            val ssb: SpannableStringBuilder

            if (consentData.consentType == ConsentType.NONE) {
                // The note goes only in front, so the link offsets, measured from the end, are
                // unaffected.
                mainMsgStr = "${resources.getString(R.string.dpay_note_str)} $mainMsgStr"
                ssb = SpannableStringBuilder(mainMsgStr)
                // Bolds the first five characters of the string, which begins with the note
                // resource.
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ssb = SpannableStringBuilder(mainMsgStr)
            }

            if (knowMoreText.isNotEmpty()) {
                val kmClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {

                        knowMoreListener?.onKnowMoreClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {

                        super.updateDrawState(ds)
                        // Uses the same isValidColor check as applyColors; an unusable textColor
                        // keeps the default link colour.
                        val linkColor = consentData.textColor ?: ""
                        if (linkColor.isValidColor()) {
                            ds.color = Color.parseColor(linkColor)
                        }
                        ds.isUnderlineText = true
                    }
                }

                // For a 9-character link text in a 30-character string, start is 30-1-9 = 20, the
                // link's first character after the newline, and the exclusive end 29 leaves the
                // trailing space outside the link.
                val spanStartIndex: Int = mainMsgStr.length - 1 - knowMoreText.length
                val spanEndIndex: Int = mainMsgStr.length - 1
                ssb.setSpan(
                    kmClickableSpan,
                    spanStartIndex,
                    spanEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ssb.setSpan(
                    UnderlineSpan(),
                    spanStartIndex,
                    spanEndIndex,
                    0
                )
            }
            tvConsentMessage.text = ssb
        } else {
            // No text to show, so the whole view is hidden even if setConsentData just made it
            // visible.
            visibility = View.GONE
        }
    }

    fun reset() {
        // Hides and unchecks, but keeps the message, colours and listener from the last
        // setConsentData.
        visibility = View.GONE
        cbConsentBox.isChecked = false
        cbConsentBox.visibility = View.GONE
    }

    fun setOnKnowMoreTextClickListener(listener: KnowMoreListener) {
        knowMoreListener = listener
    }

    /**
     * Implemented by the host: onConsentChanged gets the state read in onConsentBoxClicked, and
     * onKnowMoreClicked fires when the link span is tapped.
     */
    interface KnowMoreListener {

        fun onKnowMoreClicked()
        fun onConsentChanged(isChecked: Boolean)
    }
}
