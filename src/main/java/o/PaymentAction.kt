package o

/**
 * A payment step that holds work in flight (requests, subscriptions) until it is disposed; the
 * wallets' auto-debit actions (AutoDebitAction) are such steps.
 */
interface PaymentAction {
    fun dispose()
}
