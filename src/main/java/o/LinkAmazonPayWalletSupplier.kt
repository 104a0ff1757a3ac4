/*
 * Supplies a fresh nonce from RequestSigner as a lazy initializer.
 */
package o

object LinkAmazonPayWalletSupplier : () -> String {
    override fun invoke() =
        RequestSigner.nonce()
}
