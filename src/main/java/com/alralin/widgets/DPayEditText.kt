/*
 * Card number input that groups the digits into blocks of four with a configurable separator,
 * checks the digit count and card checksum on each edit, and looks up BIN details for the first
 * six digits. afterTextChanged reformats the text, reports validity to the Listener and pushes the
 * bare digits into textSubject. observeSubject debounces that stream and fetches eligibility only
 * when the six-digit prefix changes. applyBinInfo or resetBinState then update the length bounds
 * and notify the Listener. configure must run before lookups start, and release detaches the
 * watcher and clears all subscriptions.
 */
package com.alralin.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Pair
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.limitLength
import com.alralin.nonui.CardValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import shared.EligibilityRepository
import shared.separatedLength

class DPayEditText : AppCompatEditText, TextWatcher {

    /**
     * Callbacks arrive from afterTextChanged on each user edit and from BIN lookup results or
     * resets.
     */
    interface Listener {
        fun onValidationChanged(
            isValid: Boolean,
            isAmexCard: Boolean
        )

        fun onBinInfoChanged(binInfo: BinInfo)

        fun onReset()
    }

    private var listener: Listener? = null
    private var separator = " "
    /**
     * The last text this view set itself; afterTextChanged compares against it so that its own
     * setText call does not start a second pass.
     */
    private var formattedText = ""
    /**
     * The last six-digit prefix seen after debouncing, or empty when the input was shorter than
     * binLength; used to skip repeat lookups for the same BIN.
     */
    private var lastValidText = ""
    /**
     * Mirrors the last computed validity, so it is true only for a non-Amex number with a valid
     * length and checksum.
     */
    var shouldMoveToNext = false
    private val debounceMillis = 700L
    private val binLength = 6
    private val textSubject = PublishSubject.create<String>()
    private val disposables = CompositeDisposable()
    var isAmexCard: Boolean = false
    /**
     * Bounds on the digit count without separators; setters, applyBinInfo and resetBinState all
     * overwrite them.
     */
    private var maxLength = 23
    private var minLength = 0

    private lateinit var mBase64Request: String
    private lateinit var mChecksum: String
    var mPaymentFlow: BinDetailsPaymentFlow = BinDetailsPaymentFlow.NORMAL

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initialize(attrs)
    }

    fun setMinCardNumberLength(length: Int) {
        minLength = length
    }

    fun setMaxCardNumberLength(length: Int) {
        maxLength = length
    }

    private fun initialize( attrs: AttributeSet?) {
        readStyledAttributes(attrs)
        // Returning false from onCreateActionMode stops the selection menu from opening, so copy,
        // cut and paste are not offered; long click and text selection are turned off as well.
        setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        })
        isLongClickable = false
        setTextIsSelectable(false)
        // The subscription is set up before the watcher is attached so that textSubject has a
        // subscriber before the first edit is pushed.
        observeSubject()
        addTextChangedListener(this)
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DPayEditText, 0, 0).apply {
            try {
                // Falls back to a single space when the attribute is absent; recycle runs in
                // finally even if reading fails.
                separator = getString(R.styleable.DPayEditText_separator) ?: " "
            } finally {
                recycle()
            }
        }
    }

    /**
     * Must be called before a six-digit prefix is debounced, since fetchEligibilityInfo reads the
     * lateinit request and checksum.
     */
    fun configure(listener: Listener, base64Request: String, checksum: String, managePayments: Boolean) {
        this.listener = listener
        this.mBase64Request = base64Request
        this.mChecksum = checksum
        this.mPaymentFlow = if (managePayments) BinDetailsPaymentFlow.MANAGE_PAYMENTS
        else BinDetailsPaymentFlow.NORMAL
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // setText inside updateFormattedText calls this method again; the match with formattedText
        // ends that nested call.
        if (text == formattedText) return

        val newText = text.replace(separator, "")
        updateFormattedText(newText)
        isAmexCard = CardValidator.isAmexCard(newText)
        val isLengthValid = isLengthValid(newText)
        // An Amex number is never reported as valid here, whatever its length or checksum.
        val isValid = (!isAmexCard && isLengthValid
                && CardValidator(newText).isValidCardNumber)
        shouldMoveToNext = isValid
        listener?.onValidationChanged(isValid, isAmexCard)
        textSubject.onNext(newText)
    }

    private fun isLengthValid(newText: String): Boolean {
        val currentLength = newText.length
        return currentLength <= maxLength && minLength <= currentLength
    }

    /**
     * Inserts the separator before every fourth digit after the first, so "41111111" becomes "4111
     * 1111".
     */
    private fun updateFormattedText(newText: String) {
        val len = newText.length
        val formatted = StringBuilder()
        for (i in 0 until len) {
            if (i % 4 == 0 && i != 0) {
                formatted.append(separator)
            }
            formatted.append(newText[i])
        }
        val position = selectionStart
        formattedText = formatted.toString()
        setText(formattedText)
        // The cursor is compared with the digit count, not the formatted length. For example,
        // typing a fifth digit at the end gives "41111" with the cursor at 5; 5 is not less than
        // 5, so the cursor moves to the end of "4111 1", at 6.
        setSelection(if (position < newText.length) position else formattedText.length)
    }

    private fun observeSubject() {
        val subscriptions = disposables
        subscriptions.add(
            textSubject
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .flatMap { text ->
                    // Emits the BIN prefix and whether it differs from the previously seen one
                    val len = text.length
                    // For example, "4111112" after "411111" yields (false, "411111") and triggers
                    // no lookup. Input shorter than six digits clears lastValidText, so typing the
                    // same BIN again fetches it again.
                    val item = if (len >= binLength) {
                        val startText = text.substring(0, binLength)
                        val pair = if (startText != lastValidText) Pair(true, startText)
                        else Pair(false, startText)
                        lastValidText = startText
                        pair
                    } else {
                        lastValidText = ""
                        Pair(false, "")
                    }
                    Observable.just(item)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A pair of false with a non-empty prefix matches neither branch, so an
                    // unchanged BIN leaves the state as it is.
                    when {
                        it.first -> fetchEligibilityInfo(it.second)
                        it.second.isEmpty() -> resetBinState()
                    }
                }
        )
    }

    private fun fetchEligibilityInfo(binNumber: String) {
        // With an empty request or checksum, no lookup is made and the current bounds stay in
        // place.
        if (mBase64Request.isEmpty() || mChecksum.isEmpty()) {
            return
        }

        EligibilityRepository.getEligibilityForBin(
            mBase64Request,
            mChecksum,
            binNumber,
            mPaymentFlow
        ).observeOn(AndroidSchedulers.mainThread())
            .run {
                // The subscription is added so that release disposes any lookup still in flight. A
                // failed lookup resets the bounds the same way as a missing result.
                disposables.add(
                    subscribe(
                        { applyBinInfo(it) },
                        { resetBinState() }
                    )
                )
            }
    }

    private fun applyBinInfo(binInfo: BinInfo?) {
        if (binInfo == null) {
            resetBinState()
            return
        }

        // The listener is notified first. The new bounds take effect from the next
        // afterTextChanged.
        listener?.onBinInfoChanged(binInfo)
        maxLength = binInfo.binMetaData.maxLength
        minLength = binInfo.binMetaData.minLength
        if (separator.isNotEmpty())
            limitLength(maxLength.separatedLength())
        else
            limitLength(maxLength)
    }

    private fun resetBinState() {
        // Uses 19 digits, not the initial 23. The view-level limit counts separators when a
        // separator is set.
        maxLength = 19
        minLength = 0
        if (separator.isNotEmpty()) limitLength(maxLength.separatedLength()) else limitLength(maxLength)
        listener?.onReset()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Clear listeners and subscriptions
     */
    fun release() {
        // After this, edits are no longer formatted or validated, and the debounce pipeline no
        // longer runs, because observeSubject is only called from initialize.
        removeTextChangedListener(this)
        // Lookup subscriptions and the debounce subscription are all cleared here.
        disposables.clear()
    }
}
