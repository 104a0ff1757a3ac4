package o

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.netbanking.NetBankingWebViewActivity
import io.reactivex.schedulers.Schedulers

object NetBankingPayment {

    @JvmStatic
    fun launch(
        activity: Activity,
        base64Request: String,
        checksum: String,
        bankCode: String,
        requestCode: Int
    ) {
        // The result comes back through the activity's onActivityResult under requestCode, so
        // callers must pick a code they do not use elsewhere.
        activity.startActivityForResult(NetBankingWebViewActivity.createIntent(activity, base64Request, checksum, bankCode), requestCode)
    }

    @JvmStatic
    fun createOrder(
            base64Request: String,
            checksum: String,
            bankCode: String,
            listener: ResponseListener<String>
    ) {
        // Work runs on the io scheduler and results arrive on the main thread, so the listener may
        // touch views; Loading fires on subscribe, before the request starts.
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
