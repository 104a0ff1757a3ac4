/*
 * Bundles a user id and a guid with the handler that receives the sheet's select or cancel choice.
 */
package o

class ContactActionData(val userId: Int, val guid: String?, val handler: ContactActionHandler) {
    interface ContactActionHandler {
        fun onSelected(userId: Int)
        fun onCancel()
    }
}
