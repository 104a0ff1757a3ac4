/*
 * Opens the net-banking web view for a result, fetches the bank lists and creates an order whose
 * URL is returned. Both fetches report through a ResponseListener as Loading, then Complete or
 * Error, observed on the Android main thread. getAllBanks reads merchant, account and customer
 * keys from the decoded request and sends them with the checksum and the raw request.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.netbanking.AllBanks
import com.alralin.netbanking.NetBankingWebViewActivity
import io.reactivex.schedulers.Schedulers

object NetBankingPayment {

    /**
     * The outcome returns through the activity's onActivityResult under requestCode;
     * NetBankingWebViewActivity builds the intent from the request, checksum and bank code.
     */
    @JvmStatic
    fun launch(
        activity: Activity,
        base64Request: String,
        checksum: String,
        bankCode: String,
        requestCode: Int
    ) {
        activity.startActivityForResult(NetBankingWebViewActivity.createIntent(activity, base64Request, checksum, bankCode), requestCode)
    }

    /**
     * The banks the decoded request's customer can pay with, popular and other (BanksMapper), as
     * the createOrder below answers: Loading on subscribe, then the lists or the error, on the
     * main thread.
     */
    @JvmStatic
    fun getAllBanks(base64Request: String, checksum: String, listener: ResponseListener<AllBanks>) {
        val authModel = base64Request.asAuthModel()
        GraphQlClient.graphQlInterface()
                .getAllNetBankingBanks(authModel.merchantKey, authModel.accountKey, authModel.customer.id, checksum, base64Request)
                .map(BanksMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingAllBanksResultListener(listener))
                .subscribe(AllBanksResultListener(listener), AllBanksResultErrorListener(listener))
    }

    @JvmStatic
    fun createOrder(
            base64Request: String,
            checksum: String,
            bankCode: String,
            listener: ResponseListener<String>
    ) {
        // The order call is subscribed on the io scheduler, and only the order's url is passed on
        // in Complete.
        NetbankingOrder.createOrder(base64Request, checksum, bankCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe ( { listener.onEvent(Response.Loading) } )
                .subscribe(
                        { listener.onEvent(Response.Complete(it.url)) },
                        { listener.onEvent(Response.Error(it)) }
                )
    }
}
