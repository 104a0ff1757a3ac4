package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterEnum

/**
 * The app's pay-later account calls: unlinking the user's account with a pay-later provider,
 * answered through the listener (o.unLinkPayLater passes LazyPay when no provider is given).
 */
interface PayLaterApi {
    fun unLinkPayLater(userId: String, token: String, listener: ResponseListener<String>, payLaterType: PayLaterEnum)
}
