package sdk

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a card's CVV field: every change hands the field's text to onCvvEntered, and the CVV is
 * valid when it is three or four digits (four on Amex cards).
 */
abstract class CvvTextWatcher(private val editText: EditText) : TextWatcher {

    abstract fun onCvvEntered(pin: String)

    fun isValid(): Boolean {
        val pin = editText.text.toString()
        return pin.length in 3..4 && pin.all { it.isDigit() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onCvvEntered(s?.toString().orEmpty())
    }
}
