/*
 * Forwards an unlink request to the API unchanged, defaulting the pay-later type to LAZY_PAY when
 * it is omitted.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterEnum

public fun unLinkPayLater(
    api: PayLaterApi,
    userId: String,
    token: String,
    listener: ResponseListener<String>,
    payLaterType: PayLaterEnum = PayLaterEnum.LAZY_PAY
) {
    api.unLinkPayLater(userId, token, listener, payLaterType)
}
