package com.alralin.nonui

/**
 * Checks a card number typed without separators: the Luhn check digit, and whether it is an
 * American Express number.
 */
class CardValidator(private val cardNumber: String) {

    val isValidCardNumber: Boolean
        get() {
            if (cardNumber.isEmpty() || !cardNumber.all { it.isDigit() }) {
                return false
            }
            var sum = 0
            cardNumber.reversed().forEachIndexed { index, c ->
                var digit = c - '0'
                if (index % 2 == 1) {
                    digit *= 2
                    if (digit > 9) digit -= 9
                }
                sum += digit
            }
            return sum % 10 == 0
        }

    companion object {
        /** American Express numbers start with 34 or 37. */
        @JvmStatic
        fun isAmexCard(cardNumber: String): Boolean =
            cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
