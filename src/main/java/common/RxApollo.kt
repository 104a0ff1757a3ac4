/*
 * Gathers helpers that wrap an Apollo GraphQL call as an RxJava Observable, build styled spans on
 * text, bind view models into list items, hold error details and pick a remote config source. from
 * copies the call for each subscription, ties disposal to cancellation and maps callback events to
 * onNext, onError and onComplete. StyledTextBuilder turns StyleInfo ranges into spans on one
 * SpannableString. ConfigProviders chooses between a Firebase-backed provider and
 * PluggerConfigProvider using PluggerFlags, whose stored flags onStatus writes after a successful
 * remote config fetch; the choice is made on first access and then kept.
 */
package common

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.internal.util.Cancelable
import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.ui.CustomTypefaceSpan
import com.garmeza.androidhelpers.adapters.BaseAdapter
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import shared.BuildFlags
import o.ConfigSourceImpl as FirebaseConfigProvider

object RxApollo {

    /**
     * Holds a possibly null value; get throws NoSuchElementException when it is null, so callers
     * check isEmpty first.
     */
    class OptionalValue<M>(
        private val value: M?
    ) {
        fun isEmpty():Boolean = value == null
        fun get(): M = value ?: throw NoSuchElementException("No value present")
    }

    object StyledTextBuilder {
        @JvmStatic
        fun build(text: CharSequence, list: List<StyleInfo>, context:Context): CharSequence{
            val resultantTxt = SpannableString(text)
            list.forEach {
                // A negative start is clamped to 0, so startIndex -1 with length 3 covers
                // characters 0 to 3.
                val start = it.startIndex.coerceAtLeast(0)
                // The end is start plus the length, capped at the text length, so a span starting
                // late stops at the text end. With text "Hello" (5), start 3 and length
                // 4, the end is 5.
                val end = (it.length + start).coerceAtMost(text.length)

                if(it.onClickListener!=null){
                    // Taps are routed to the entry's callback, which ClickableSpan only receives
                    // when the hosting TextView uses a movement method such as LinkMovementMethod.
                    resultantTxt.setSpan(object: ClickableSpan(){
                        override fun onClick(widget: View) {
                            it.onClickListener.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Removes the underline the base class draws for clickable text; an
                            // underline still appears when isUnderLineText adds its own span.
                            ds.isUnderlineText = false
                        }
                    },start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if(it.font!=null){
                    // font is a string resource id; its resolved string is what
                    // TypefaceProvider.getTypeface receives.
                    resultantTxt.setSpan(CustomTypefaceSpan(
                        "", TypefaceProvider.getTypeface(context,context.getString(it.font))),start,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if(it.colorId!=null){
                    // colorId is a color resource id, resolved against the given context.
                    val color = ContextCompat.getColor(context, it.colorId)
                    resultantTxt.setSpan(
                        ForegroundColorSpan(color),start,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if(it.isUnderLineText){
                    resultantTxt.setSpan(
                        UnderlineSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if(it.isStrikedText){
                    resultantTxt.setSpan(
                        StrikethroughSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return resultantTxt
        }
    }
    /**
     * Mutable holder for one error's details; every field starts as null, 0 or false.
     */
    class ErrorFeatureResponse {

        /**
         * The action of error Response.
         */
        var action: ErrorActionEnum? = null

        /**
         * The endpoint of error Response.
         */
        var endpoint: String? = null

        /**
         * The error status code.
         */
        var statusCode: Int = 0


        /**
         * Whether the error has been handled by a policy.
         */
        var isHandledByPolicy = false

        /**
         * The data in the error response.
         */
        var data: Any? = null

        override fun toString(): String {
            // A fresh instance prints ErrorFeatureResponse{action=null, endpoint='null',
            // statusCode=0, isHandledByPolicy=false, data=null}; endpoint is quoted even when
            // null.
            return ("ErrorFeatureResponse{"
                    + "action="
                    + action
                    + ", endpoint='"
                    + endpoint
                    + '\''
                    + ", statusCode="
                    + statusCode
                    + ", isHandledByPolicy="
                    + isHandledByPolicy
                    + ", data="
                    + data
                    + '}')
        }
    }

    /**
     * One styled range for StyledTextBuilder, measured in characters of text; each null or false
     * property adds no span.
     */
    data class StyleInfo(val text:CharSequence,
                     val startIndex: Int,
                     val length: Int,
                     val onClickListener: kotlin.jvm.functions.Function0<kotlin.Unit>?=null,
                     val font: Int?=null,
                     val colorId: Int?=null,
                     val isUnderLineText: Boolean=false,
                     val isStrikedText: Boolean = false
    ){
        /**
         * Finds the range by a case-sensitive search for the first occurrence of textForSpan; for
         * text "Pay now" and "now" this gives start 4 and length 3.
         */
        constructor(
            text:CharSequence,
            textForSpan: String,
            onClickListener: kotlin.jvm.functions.Function0<kotlin.Unit>?=null,
            font: Int?=null,
            colorId: Int?=null,
            isUnderLineText: Boolean=false,
            isStrikedText: Boolean = false
        ): this(
            text,
            text.indexOf(textForSpan, 0, false),
            textForSpan.length,
            onClickListener,
            font,
            colorId,
            isUnderLineText,
            isStrikedText
        )
    }

    open class BindingItem<VM>(layoutId: Int, private val value: VM): BindingAdapterItem(layoutId) {

        override fun bind(binding: ViewDataBinding) {
            // 53 is the binding variable that holds the item's view model
            binding.setVariable(53, value)
            // Evaluates pending binding expressions now instead of on the next frame, so the view
            // shows the value before it is measured or reused.
            binding.executePendingBindings()
        }
    }

    class StickyBindingItem<VM>(
        layoutId: Int,
        value: VM
    ) : BindingItem<VM>(layoutId, value) {
        /**
         * Returns LEVEL_1 for every position.
         */
        override fun getStickyLevel(position: Int) = BaseAdapter.StickyLevel.LEVEL_1
    }

    object ConfigProviders {
        /**
         * Each provider is created on first use and reused after that.
         */
        private val firebaseShuffle by lazy { FirebaseConfigProvider() }
        private val pluggerShuffle  by lazy { PluggerConfigProvider() }
        @JvmStatic
        val defaultShuffle: ConfigProvider by lazy { pluggerOrFirebase() }

        // Plugger is used when its flag is on or in perf builds, Firebase otherwise
        private fun pluggerOrFirebase(): ConfigProvider {
            // Forces both lazy providers to be built before choosing, so the unused one is
            // constructed too, and building PluggerConfigProvider starts its first fetch.
            initialize()
            return if (PluggerFlags.isPluggerEnabled() || BuildFlags.isPerfBuild) {
                pluggerShuffle
            } else {
                firebaseShuffle
            }
        }

        @JvmStatic
        fun label(): String = when (defaultShuffle) {
            is FirebaseConfigProvider -> "Firebase"
            is PluggerConfigProvider  -> "Plugger"
            else -> "Unknown"
        }

        private fun initialize() {
            firebaseShuffle
            pluggerShuffle
        }
    }

    /**
     * Reads go to the client from PluggerProvider.getClient(); when store is null or yields null,
     * each getter returns a type default.
     */
    class PluggerConfigProvider : ConfigProvider {
        /**
         * The first fetch starts once, when the provider is constructed, and only if a client
         * exists.
         */
        private val store: PluggerClient? = PluggerProvider.getClient()
            ?.also { it.fetch(InitFetchCallback()) }

        override fun getString(key: String): String =
            store?.getString(key) ?: ("")

        override fun getBoolean(key: String): Boolean =
            store?.getBoolean(key) ?: false

        override fun getDouble(key: String): Double =
            store?.getDouble(key) ?: 0.0

        override fun getLong(key: String): Long =
            store?.getLong(key) ?: 0L

        override fun <T> getObject(key: String, classOfT: Class<T>): T? =
            store?.getObject(key, classOfT)
        /**
         * Starts another fetch on the client with RefreshFetchCallback; with no client this does
         * nothing.
         */
        override fun setListener(storage: KeyValueStorage) {
            store?.fetch(RefreshFetchCallback())
        }

        override fun contains(key: String): Boolean {
            return false
        }

        class RefreshFetchCallback: FetchCallback {
            override fun onSuccess() {
            }

            override fun onFailure(throwable: Throwable) {
            }
        }

        class InitFetchCallback: FetchCallback {
            override fun onSuccess() {
            }

            override fun onFailure(throwable: Throwable) {
            }
        }
    }

    /**
     * Keeps local copies of remote flags: onStatus writes them after a successful fetch, and the
     * getters read them back with defaults.
     */
    object PluggerFlags {

        /**
         * Looked up through the application context on first access, not when the object loads.
         */
        private val store: KeyValueStorage by lazy { storeProvider() }
        /**
         * As a PublishSubject, it gives subscribers only the events sent after they subscribe.
         */
        private val subject: PublishSubject<String> = PublishSubject.create<String>()

        private fun storeProvider(): KeyValueStorage =
            ComponentHolder.from(
                DreamApplication.getInstance().applicationContext
            ).storageProvider().get()

        @JvmStatic
        fun statusSubject(): PublishSubject<String> = subject

        @JvmStatic
        fun onStatus(status: String) {
            // Only "fetchSuccess" acts; any other status is ignored, and if fetchConfig returns
            // null no flag is written.
            when (status) {
                "fetchSuccess" -> {
                    fetchConfig()?.let { cfg ->
                        val enabled = cfg.getBoolean("d11_enable_ff_plugger", "enabled")
                        val fgBg = cfg.getBoolean("d11_enable_ff_plugger", "enable_fg_bg_feature")
                        val fetch = cfg.getBoolean("should_fetch_experiments_plugger", "value")
                        store.putBoolean("d11_enable_ff_plugger",    enabled)
                        store.putBoolean("enable_fg_bg_feature",     fgBg)
                        // Read from should_fetch_experiments_plugger but stored under
                        // should_fetch_experiments_from_plugger, so readers of the store must use
                        // the stored key.
                        store.putBoolean("should_fetch_experiments_from_plugger", fetch)
                        logEnabled(cfg)
                        logLevel(cfg)
                    }
                }
            }
        }

        /**
         * Null until isPluggerEnabled first reads the store.
         */
        private var cachedPluggerEnabled: Boolean? = null

        private fun logEnabled(cfg: RemoteConfig) {
            val logEnabled = cfg.getBoolean("plugger_logger", "pluggerLogEnabled")
            store.putBoolean("pluggerLogEnabled",        logEnabled)
        }

        private fun logLevel(cfg: RemoteConfig) {
            val logLevel = cfg.getString("plugger_logger", "pluggerLogLevel")
            store.putString("pluggerLogLevel", logLevel)
        }

        @JvmStatic
        fun isPluggerEnabled(): Boolean = cachedPluggerEnabled ?: run {
            store.getBoolean("d11_enable_ff_plugger", false).also {
                cachedPluggerEnabled = it
            }
        }
        @JvmStatic
        fun isFgBgEnabled(): Boolean = store.getBoolean("enable_fg_bg_feature", false)
        @JvmStatic
        fun isLogEnabled(): Boolean = store.getBoolean("pluggerLogEnabled", false)
        @JvmStatic
        fun logLevel(): String = store.getString("pluggerLogLevel", "INFO")


        /**
         * Any exception from the service lookup or the config read yields null, which makes
         * onStatus skip all writes.
         */
        private fun fetchConfig(): RemoteConfig? = try {
            ServiceFactory.getInstance()
                .remoteConfigService
                .get()
                .getRemoteConfig()
        } catch (e: Exception) { null }
    }

    @JvmStatic
    fun <T> from(apolloCall: ApolloCall<T>): Observable<Response<T>> {
        Objects.requireNonNull(apolloCall, "call == null")
        return Observable.create { emitter ->
            val call = apolloCall.toBuilder().build()
            // Registered before enqueue, so disposing during the request cancels it.
            cancelOnDispose(emitter, call)
            call.enqueue(object : ApolloCall.Callback<T>() {
                // onResponse may run more than once for one call, as with cache-then-network
                // fetching; each response becomes a separate onNext.
                override fun onResponse(response: Response<T>) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(response)
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // Fatal errors such as VirtualMachineError are rethrown here instead of
                    // reaching the subscriber.
                    Exceptions.throwIfFatal(e)
                    if(!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }

                override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                    // Other status events, such as SCHEDULED or FETCH_NETWORK, are ignored.
                    if(event == ApolloCall.StatusEvent.COMPLETED){
                        if(!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                }
            })
        }
    }

    private fun <T> cancelOnDispose(emitter: ObservableEmitter<T>, cancelable: Cancelable) {
        emitter.setDisposable(disposableOf(cancelable))
    }

    /**
     * Adapts the cancelable to Disposable: disposing cancels it, and isDisposed reports its cancel
     * state, so a call cancelled elsewhere also reads as disposed.
     */
    private fun disposableOf(cancelable: Cancelable): Disposable {
        return object: Disposable{
            override fun dispose() {
                cancelable.cancel()
            }

            override fun isDisposed(): Boolean {
                return cancelable.isCanceled
            }

        }
    }
}
