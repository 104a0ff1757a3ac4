/*
 * Runs a login and consent screen for a caller that expects a result bundle. On creation it checks
 * that the current process is on a whitelist, reads the redirect URI and API key from the intent,
 * registers an HTTP plugin and asks a plugin-supplied view model to check the pre-auth session.
 * Session results arrive through LiveData in handleLoginResult; a consent-required result makes
 * refreshContent load a consent page in the WebView, whose JavaScript reports back through
 * JsBridge. Every exit goes through finishWithResult, and the view state is shared by the groups,
 * the loadError flag (set by the web client, read on page finish) and lastData (set by the bridge,
 * returned on back, cancel or failed retry).
 */
package com.dream.sports.provider.ui

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.R
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout
import shared.ApiKey
import o.AuthSessionViewModel
import common.StringCipherState as CipherState
import shared.ClientConfig
import shared.HttpConfig
import o.AuthResult
import shared.PluginClient
import shared.PluginConfig
import shared.PluginManager
import o.PluginRequest
import app.HttpClientSetup
import shared.ProcessWhitelist
import shared.RetryConfig
import o.ErrorBody
import shared.TimeoutConfig
import common.AppComponent

class AuthProviderActivity : AppCompatActivity() {
    /**
     * Empty means no redirect was supplied, and validateRedirectUri then finishes at once before
     * any view is bound.
     */
    private var redirectUri: String = ""
    lateinit var webView: WebView
    lateinit var webViewGroup: Group
    lateinit var loaderGroup: Group
    lateinit var genericErrorGroup: Group
    lateinit var toolbarLayout: AppBarLayout
    private lateinit var retryButton: AppCompatButton

    /**
     * Set by AuthWebViewClient when the consent page itself fails; onPageFinished reads it to
     * choose between the page and the error group, and refreshContent clears it before each load.
     */
    var loadError = false
    lateinit var viewModel: AuthSessionViewModel
    private var apiKey: String = ""
    /**
     * Holds the data from the last error message posted by the web page, so that back, the close
     * icon and a failed retry return it to the caller.
     */
    private var lastData: String = ""
    /**
     * Filled from the redirect URI's query; when the parameter is absent the string template
     * yields the text null rather than an empty string.
     */
    private var preAuthSessionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations shows the screen without a transition; finishWithResult
        // does the same on exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // Runs before setContentView because the layout inflates a WebView, and the data directory
        // suffix must be set before the process creates its first one.
        configureWebViewForSecondaryProcess()
        setContentView(R.layout.auth_layout)
        // A true result means the activity is already finishing, so nothing else may run.
        if (enforceProcessWhitelist()) return

        readIntentExtras(intent)
        validateRedirectUri()

    }

    /**
     * Back is treated as a dismissal rather than the default finish, so the caller still receives
     * a result bundle and any data posted by the page.
     */
    override fun onBackPressed() {
        finishWithResult(
            status = "LOGIN_DISMISSED",
            errorMessage = "",
            data = lastData
        )
    }

    /**
     * Returns true after finishing with NON_WHITELISTED_HOST when the process name is not in
     * ProcessWhitelist.processNames; below API 28 a failed reflective lookup yields an empty name,
     * which is matched like any other.
     */
    private fun enforceProcessWhitelist(): Boolean {

        val isAllowedProcess =
            ProcessWhitelist.processNames.contains(currentProcess())

        if(!isAllowedProcess) {
            finishWithResult(
                status = "SOMETHING_WENT_WRONG",
                errorMessage = "NON_WHITELISTED_HOST",
                data = ""
            )
            return true
        }

        return false
    }

    private fun configureWebViewForSecondaryProcess() {
        // Only secondary processes get their own WebView data directory, keyed by process name, so
        // they do not share one with the main process.
        if (isSecondaryProcess()) {
            // The suffix can be set only before the process's first WebView: a screen made again in
            // the same process (a rotation) keeps the one set the first time.
            try {
                currentProcessName(context = this)
                    ?.let(WebView::setDataDirectorySuffix)
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * setDataDirectorySuffix exists from API 28, so older devices always count as the main
     * process; on newer ones any process whose name differs from the package name is secondary.
     */
    private fun isSecondaryProcess(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                currentProcessName(context = this) != packageName

    private fun readIntentExtras(intent: Intent) {
        redirectUri = intent.extras?.getString("redirect_uri") ?: ""
        // With no apiKey extra the placeholder value is passed on to ApiKey in initPlugger.
        apiKey = intent.extras?.getString("apiKey") ?: "default-api-key"
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = "${uri.getQueryParameter("preAuthSessionId")}"
    }

    private fun validateRedirectUri() {
        if (redirectUri.isEmpty()) {
            finishWithResult(
                status = "SOMETHING_WENT_WRONG",
                errorMessage = "REDIRECT_URI_EMPTY",
                data = ""
            )
        } else {
            // Views are bound before initPlugger because the LiveData observer and refreshContent
            // both touch the groups and the WebView.
            bindViews()
            parsePreAuthSessionId()
            // Any exception while setting up the plugin is only printed, leaving the loader shown
            // by bindViews on screen with no result sent.
            try {
                initPlugger()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun parsePreAuthSessionId() {
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = "${uri.getQueryParameter("preAuthSessionId")}"
    }

    /**
     * Starts the screen in its loading state: toolbar and loader visible, WebView and error groups
     * hidden.
     */
    private fun bindViews() {
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { cancelLogin(this) }
        // The retry button's text later decides what handleRetry does, so refreshContent rewrites
        // it when the device is offline.
        retryButton = findViewById<AppCompatButton>(R.id.retryGeneric)!!.apply {
            setOnClickListener { handleRetry(this@AuthProviderActivity) }
        }
        findViewById<WebView>(R.id.webView)!!.also {
            webView = it
        }
        findViewById<Group>(R.id.webViewGroup)!!.also {
            webViewGroup = it
        }
        findViewById<Group>(R.id.loaderGroup)!!.also {
            loaderGroup = it
        }
        findViewById<Group>(R.id.genericErrorGroup)!!.also {
            genericErrorGroup = it
        }
        findViewById<AppBarLayout>(R.id.toolbar_layout)!!.also {
            toolbarLayout = it
            it.visibility = View.VISIBLE
        }
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    private fun initPlugger() {
        // Requests time out after 20000 ms and are retried linearly with a 5000 ms step; the base
        // URL can be overridden through the authProvider.baseUrl system property.
        val config = HttpConfig(
            baseUrl = System.getProperty("authProvider.baseUrl", "https://auth.login.example/"),
            isolate = false,
            intervalMillis = 1000L,
            timeoutConfig = TimeoutConfig(20000L, true),
            clientConfig = ClientConfig(
                3,
                retryConfig = RetryConfig(5000L, policy = RetryPolicy.LINEAR)
            )
        )
        val client = PluginClient.ClientBuilder(true).configure(
            config = config
        )
            .build()

        // A constructor reference, so the plugin manager can build the PluginConfig itself later.
        val pluginConfig = ::PluginConfig
        val request = PluginRequest(
            configSupplier = pluginConfig,
            pluginName = Plugins.AUTH_PROVIDER.pluginName,
            client = client
        )

        // On first use the manager is set up asynchronously with the HTTP config, this request and
        // the API key before the request is registered; once loaded, only the request is
        // registered.
        if (!PluginManager.isLoaded()) {
            PluginManager.registerAsync(
                HttpClientSetup(config, arrayListOf(request), ApiKey(apiKey)),
                this
            )
            PluginManager.register(request = request)
        } else {
            PluginManager.register(request = request)
        }
        // The factory comes from the registered AUTH_PROVIDER plugin's config, so registration
        // above must finish first or the cast and lookup fail.
        viewModel = ViewModelProvider(
            this,
            (PluginManager.configFor(Plugins.AUTH_PROVIDER) as PluginConfig).factory as ViewModelProvider.Factory
        ).get(AuthSessionViewModel::class.java)

        val activity = this
        // The observer is tied to this activity's lifecycle and must be attached before
        // checkSession so that the session result is delivered to handleLoginResult.
        viewModel.getResultLiveData().observe(this) {
            activity.handleLoginResult(it)
        }

        viewModel.checkSession(preAuthSessionId)
    }


    /**
     * Maps each session or consent outcome to a caller status; a null result falls into the final
     * else branch.
     */
    private fun handleLoginResult(helper: AuthResult?) {
        "LoginResult: " + helper?.result?.name
        // Any exception inside a branch, such as a failed cast or a missing code parameter, is
        // caught below and reported as SOMETHING_WENT_WRONG with OPEN_LOGIN_FLOW.
        try {
            when (helper?.result) {
                LoginResult.MARK_CONSENT_SUCCESS -> {
                    // The payload is a URI string; for example a payload of a redirect URI ending
                    // in ?code=abc finishes with LOGIN_SUCCESS and data abc, while one without a
                    // code parameter throws and takes the catch path.
                    val uri = helper!!.payload as String
                    val code = Uri.parse(uri).getQueryParameter("code")!!
                    finishWithResult(
                        status = "LOGIN_SUCCESS",
                        errorMessage = "",
                        data = code
                    )
                }

                // This is the only result that keeps the screen open, handing over to the consent
                // page.
                LoginResult.ERROR_CONSENT_REQUIRED -> {
                    refreshContent()
                }

                LoginResult.ERROR_INVALID_INPUT, LoginResult.CHECK_SESSION_ERROR, LoginResult.MARK_CONSENT_ERROR -> {
                    // Error payloads carry an ErrorBody whose detail supplies both the numeric
                    // code and the message passed back.
                    val errorResponse = helper!!.payload as ErrorBody
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorCode = errorResponse.detail()!!.code(),
                        errorMessage = errorResponse.detail()!!.message(),
                        data = ""
                    )
                }

                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    val errorResponse = helper!!.payload as ErrorBody
                    finishWithResult(
                        status = "LOGGED_OUT",
                        errorCode = errorResponse.detail()!!.code(),
                        errorMessage = errorResponse.detail()!!.message(),
                        data = ""
                    )
                }

                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorMessage = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.string,
                        data = ""
                    )
                }

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorMessage = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.string,
                        data = ""
                    )
                }

                LoginResult.CHECK_SESSION_EXCEPTION, LoginResult.EXCEPTION_COROUTINE, LoginResult.MARK_CONSENT_EXCEPTION -> {
                    // Thrown errors report their localized message, or BUNDLE_RESULT_GENERIC_FAIL
                    // when there is none, and ask the caller to open the login flow.
                    val error = (helper!!.payload as Throwable)
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorMessage = error.localizedMessage ?: "BUNDLE_RESULT_GENERIC_FAIL",
                        data = "OPEN_LOGIN_FLOW"
                    )

                }

                else -> {
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorMessage = "",
                        data = "OPEN_LOGIN_FLOW"
                    )

                }
            }
        } catch (ex: Exception) {
            ex.localizedMessage?.also {
                finishWithResult(
                    status = "SOMETHING_WENT_WRONG",
                    errorMessage = it,
                    data = "OPEN_LOGIN_FLOW"
                )
            }
                ?: run {
                    finishWithResult(
                        status = "SOMETHING_WENT_WRONG",
                        errorMessage = "",
                        data = "OPEN_LOGIN_FLOW"
                    )
                }
        }

    }

    /**
     * When offline, shows the error group with the retry label so handleRetry will reload; when
     * online, sets up the WebView and loads the consent page built from the redirect URI.
     */
    private fun refreshContent() {
        val isConnected = viewModel.isNetworkConnected()

        if (!isConnected) {
            "viewModel.isNetworkConnected()" + viewModel.isNetworkConnected()
            toolbarLayout.visibility = View.VISIBLE
            genericErrorGroup.visibility = View.VISIBLE
            webViewGroup.visibility = View.GONE
            loaderGroup.visibility = View.GONE
            // Setting this exact string is what makes handleRetry reload instead of finishing.
            retryButton.setText(R.string.retry)
            findViewById<AppCompatTextView>(R.id.tryAgainText)!!.apply {
                setText(R.string.internet_fail)
            }
            findViewById<AppCompatTextView>(R.id.dreamErrorText)!!.apply {
                setText(R.string.snap)
            }
        } else {
            // The consent page needs JavaScript and DOM storage, and caching is off so every load
            // fetches a fresh page.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode =
                    WebSettings.LOAD_NO_CACHE
            }
            webView.webViewClient = AuthWebViewClient()
            webView.webChromeClient = object : WebChromeClient() {
                // Returning true marks every console message as handled, so none reach the default
                // log.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
            }
            // Exposes JsBridge to the page's JavaScript under this name; its postMessage is how
            // the page reports the outcome.
            webView.addJavascriptInterface(JsBridge(), "DreamAuthJSBridge")
            val uri = Uri.parse(redirectUri)
            // The consent URL uses the redirect URI's host, the consent path that
            // AuthWebViewClient checks for, and copies preAuthSessionId, client_id and client_name
            // from the redirect URI's query.
            val consentUri =
                Uri.Builder()
                    .scheme(decryptString(charArrayOf(), applicationInfo.targetSdkVersion - 29).intern())
                    .authority(uri.host)
                    .appendPath("consent-dream-auth").appendQueryParameter(
                        "preAuthSessionId",
                        uri.getQueryParameter("preAuthSessionId")
                    ).appendQueryParameter("client_id", uri.getQueryParameter("client_id"))
                    .appendQueryParameter("client_name", uri.getQueryParameter("client_name"))
                    .build()

            val cookieManager = CookieManager.getInstance()
            PluginManager.instance()
            // The stored refresh token, or an empty value when none is saved, is sent as a cookie
            // for the base URL so the consent page can act for the signed-in user.
            cookieManager.setCookie(
                System.getProperty("authProvider.baseUrl", "https://auth.login.example/"), "refreshToken=" + AppComponent.from(this).storage().getPreferences().get().getString("refresh_token", "")
            )
            toolbarLayout.visibility = View.VISIBLE
            loaderGroup.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.detail_container)!!.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            // Cleared before loading so that a failure from an earlier attempt does not hide this
            // page when it finishes.
            loadError = false
            webView.loadUrl(consentUri.toString())
        }
    }

    /**
     * Every exit reports RESULT_OK; the outcome lives in the extras, with the status under code
     * and errorCode defaulting to -1 when no server code applies.
     */
    private fun finishWithResult(status: String = "", errorCode: Int = -1, errorMessage: String? = "", data: String? = "") {
        val bundle = Bundle().apply {
            putString("code", status)
            putInt("errorCode", errorCode)
            putString("errorCause", errorMessage)
            putString("data", data)
        }

        val resultIntent = Intent().apply {
            putExtras(bundle)
        }

        setResult(
            RESULT_OK,
            resultIntent
        )
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Its methods are called from the page's JavaScript on a WebView background thread, which is
     * why the branches that change views wrap the changes in runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            // Known success, consent and dismissal statuses finish with the page's data;
            // SOMETHING_WENT_WRONG and any unknown status keep the screen open on the error group
            // and save the data for a later exit.
            when (status) {
                AuthActivityResult.LOGIN_SUCCESS.status -> {
                    finishWithResult(
                        status = "LOGIN_SUCCESS",
                        errorMessage = "",
                        data = data
                    )
                }

                AuthActivityResult.CONSENT_NOT_PROVIDED.status -> {
                    finishWithResult(
                        status = "CONSENT_NOT_PROVIDED",
                        errorMessage = "",
                        data = data
                    )
                }

                AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(
                        status = "LOGIN_DISMISSED",
                        errorMessage = "",
                        data = data
                    )
                }

                AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(
                        status = "LOGIN_DISMISSED",
                        errorMessage = "",
                        data = data
                    )
                }

                AuthActivityResult.SWITCH_ACCOUNT.status -> {
                    finishWithResult(
                        status = "SWITCH_ACCOUNT",
                        errorMessage = "",
                        data = data
                    )
                }

                AuthActivityResult.SOMETHING_WENT_WRONG.status -> {
                    runOnUiThread {
                        lastData = data
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }

                else -> {
                    runOnUiThread {
                        lastData = data
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Switches between the WebView and the error group according to whether the consent page
     * loaded.
     */
    inner class AuthWebViewClient : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Error callbacks for the consent page set loadError before the page finishes, so a
            // failed load ends on the error group, not on a blank page.
            if (!loadError) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling makes any page with a certificate error fail to load rather than
            // continue.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Uri.getPath() keeps the leading slash
            if (request?.url?.path == "/consent-dream-auth") {
                loadError = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // An HTTP error status on the consent request is handled like a network failure, using
            // the same path check.
            if (request?.url?.path == "/consent-dream-auth") {
                loadError = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    internal companion object {
        /**
         * These four key characters are mixed into each decryption round in decryptString.
         */
        private val CIPHER_KEY_0 = '\u527e'
        private val CIPHER_KEY_1 = '\ue3d9'
        private val CIPHER_KEY_2 = '\u8bd2'
        private val CIPHER_KEY_3 = '\ua390'

        /**
         * Matches this process's pid against the running app processes and returns null when none
         * matches.
         */
        fun currentProcessName(context: Context): String? {
            val myPid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == myPid) return process.processName
            }
            return null
        }

        /**
         * From API 28 asks Application directly; on older devices calls
         * ActivityThread.currentProcessName by reflection and yields an empty string on any
         * failure.
         */
        fun currentProcess(): String {
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            }else {
               try {
                   val activityThreadClass = Class.forName("android.app.ActivityThread")
                   val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                   val result = method.invoke(/* obj = */ null)
                   result?.toString() ?: ""
               }catch (e: Exception) {
                   ""
               }
            }
        }

        fun cancelLogin(authProviderActivity: AuthProviderActivity) {
            authProviderActivity.finishWithResult(
                status = "LOGIN_DISMISSED",
                errorMessage = "",
                data = authProviderActivity.lastData
            )
        }

        /**
         * With the retry label, set only in the offline branch of refreshContent, the button shows
         * the loader and loads again; with any other text, as after an error posted by the page,
         * it finishes with SOMETHING_WENT_WRONG and the saved data.
         */
        fun handleRetry(authProviderActivity: AuthProviderActivity) {
            if (authProviderActivity.retryButton.text.toString() != authProviderActivity.getString(R.string.retry)) {
                authProviderActivity.finishWithResult(
                    status = "SOMETHING_WENT_WRONG",
                    errorMessage = "",
                    data = authProviderActivity.lastData
                )
            } else {
                authProviderActivity.loaderGroup.visibility = View.VISIBLE
                authProviderActivity.genericErrorGroup.visibility = View.GONE
                authProviderActivity.webViewGroup.visibility = View.GONE
                authProviderActivity.refreshContent()
            }
        }

        // Decodes an encrypted string constant, two chars per block
        fun decryptString(encrypted: CharArray, length: Int): String {
            // The block index lives in the shared CipherState, so the lock stops two callers from
            // moving it at the same time.
            synchronized(CipherState.lock) {
                val output = CharArray(encrypted.size)
                CipherState.index = 0
                val block = CharArray(2)
                // Input is read in pairs, so an odd-length array would read past its end on the
                // last block.
                while (CipherState.index < encrypted.size) {
                    block[0] = encrypted[CipherState.index]
                    block[1] = encrypted[CipherState.index + 1]
                    var sum = 58224
                    // Each of the 16 rounds updates the second char from the first, then the first
                    // from the new second, using the keys and a running sum that starts at 58224
                    // and drops by 40503 per round; toChar keeps each result to 16 bits.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - (((block[0].code + sum) xor
                                ((block[0].code shl 4) + CIPHER_KEY_0.code)) xor
                                ((block[0].code ushr 5) + CIPHER_KEY_1.code))).toChar()
                        block[0] = (block[0].code - (((block[1].code + sum) xor
                                ((block[1].code shl 4) + CIPHER_KEY_2.code)) xor
                                ((block[1].code ushr 5) + CIPHER_KEY_3.code))).toChar()
                        sum -= 40503
                    }
                    output[CipherState.index] = block[0]
                    output[CipherState.index + 1] = block[1]
                    CipherState.index += 2
                }
                // Only the first length chars are returned, so length must not exceed the array
                // size.
                return String(output, 0, length)
            }
        }

    }
}
