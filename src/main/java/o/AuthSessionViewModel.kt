/*
 * Checks a session through ProviderRepository and, when that call returns 204, asks for consent in
 * the same coroutine. Every outcome becomes one AuthResult in a single MutableLiveData, which
 * observers read through getResultLiveData. HTTP error bodies are parsed with Gson into ErrorBody,
 * and the status code together with the body's detail code picks the LoginResult. Failures that
 * the repository returns as ApiResult.Exception are posted like any other result. Anything thrown
 * out of the coroutine reaches the CoroutineExceptionHandler instead, which switches to the main
 * dispatcher and lets SessionErrorCoroutine set the value directly.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject as Stable

class AuthSessionViewModel @Stable constructor(private val providerRepository: ProviderRepository) : ViewModel() {

    /**
     * The IO coroutine writes here with postValue, which hands the value to the main thread. If
     * several values are posted before that thread runs, observers see only the last one.
     */
    private var liveData: MutableLiveData<AuthResult> = MutableLiveData<AuthResult>()
    /**
     * Reads the repository config on every access, so a change there shows up without a new
     * ViewModel.
     */
    val isConsentGranted: Boolean
        get() = providerRepository.config.consentGranted

    private val gson: Gson = Gson()

    /**
     * Hands out the mutable instance itself, so callers can also write it, as
     * SessionErrorCoroutine does.
     */
    fun getResultLiveData(): MutableLiveData<AuthResult> = liveData

    fun isNetworkConnected(): Boolean = providerRepository.isNetworkConnected()

    fun checkSession(sessionId: String) {
        val exceptionHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    SessionErrorCoroutine(owner = this@AuthSessionViewModel, throwable = throwable).run()
                }
            }
        // Repository calls run off the main thread; the handler only sees exceptions that escape
        // this block, not failures wrapped in ApiResult.
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler
        ) {
            when (val response: ApiResult<SessionCheckResponse> = providerRepository.getSession(sessionId)) {

                is ApiResult.Exception -> {
                    val e = response.throwable
                    // The throwable itself becomes the payload, so the observer gets the cause
                    // rather than a parsed body.
                    liveData.postValue(AuthResult(LoginResult.CHECK_SESSION_EXCEPTION, e))
                }
                is ApiResult.Error -> {
                    // May be null; then every detail()?.code() test below is false and the else
                    // branches run, posting a null payload.
                    val errorBody = parseError(response)
                    when {
                        response.response.code() == 400 -> {
                            // Detail code 35 and any other detail code except 37 both post
                            // ERROR_INVALID_INPUT with the same body. For example, a 400 with code
                            // 12 gives the same result as one with code 35.
                            val isInvalidInput: Boolean = errorBody?.detail()?.code() == 35
                            when {

                                // Checked before the invalid-input cases, so a 400 with detail
                                // code 37 becomes ERROR_CONSENT_REQUIRED. MessageSource.prepare()
                                // runs before InternalTracker.storage() is read, and that value
                                // replaces the error body as the payload.
                                errorBody?.detail()?.code() == 37 -> {
                                    MessageSource.prepare()
                                    val msg = InternalTracker.storage()
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_CONSENT_REQUIRED,
                                            msg
                                        )
                                    )
                                }

                                isInvalidInput -> {
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_INVALID_INPUT,
                                            errorBody
                                        )
                                    )
                                }

                                else -> {
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_INVALID_INPUT,
                                            errorBody
                                        )
                                    )
                                }
                            }
                        }

                        // A 403 becomes ERROR_CONSENT_REQUIRED only with detail code 37. Any other
                        // 403 becomes CHECK_SESSION_ERROR.
                        response.response.code() == 403 -> {
                            when {
                                errorBody?.detail()?.code() == 37 -> {
                                    MessageSource.prepare()
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_CONSENT_REQUIRED,
                                            InternalTracker.storage()
                                        )
                                    )
                                }
                                else -> {
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.CHECK_SESSION_ERROR,
                                            errorBody
                                        )
                                    )
                                }
                            }
                        }

                        // Detail code 3 and every other detail code both end in
                        // ERROR_USER_LOGGED_OUT, so any 401 logs the user out.
                        response.response.code() == 401 -> {
                            val isLoggedOutCode: Boolean = errorBody?.detail()?.code() == 3
                            when {
                                isLoggedOutCode -> {
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_USER_LOGGED_OUT,
                                            errorBody
                                        )
                                    )
                                }
                                else -> {
                                    liveData.postValue(
                                        AuthResult(
                                            LoginResult.ERROR_USER_LOGGED_OUT,
                                            errorBody
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // Covers every other error status, such as 404 or 500.
                            liveData.postValue(
                                AuthResult(
                                    LoginResult.CHECK_SESSION_ERROR,
                                    errorBody
                                )
                            )
                        }
                    }
                }
                is ApiResult.Success -> {
                    when {
                        // 204 continues with the consent request
                        response.response().code() == 204 -> {
                            // No session result is posted on this path; the consent outcome from
                            // checkConsent is the only value observers get.
                            checkConsent(sessionId)
                        }
                        else -> {
                            // Any success code other than 204, such as 200, counts as unexpected,
                            // and the payload is a fixed string rather than a body.
                            liveData.postValue(
                                AuthResult(
                                    LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE,
                                    "BUNDLE_RESULT_GENERIC_FAIL"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs inside checkSession's coroutine, so it stays on the IO dispatcher and under the same
     * exception handler. Results use MARK_CONSENT_* codes, and there is no consent-required branch
     * here.
     */
    private suspend fun checkConsent(sessionId: String?) {
        when (val result = providerRepository.getConsent(sessionId, webView = true)) {
            is ApiResult.Exception -> {
                val e = result.throwable
                liveData.postValue(AuthResult(LoginResult.MARK_CONSENT_EXCEPTION, e))
            }
            is ApiResult.Error -> {
                val errorBody = parseError(result)
                when {
                    result.response.code() == 400 -> {
                        // As in checkSession, both branches post ERROR_INVALID_INPUT, so every 400
                        // ends the same way.
                        val isInvalidInput: Boolean = errorBody?.detail()?.code() == 35
                        when {
                            isInvalidInput -> {
                                liveData.postValue(
                                    AuthResult(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        errorBody
                                    )
                                )
                            }
                            else -> {
                                liveData.postValue(
                                    AuthResult(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        errorBody
                                    )
                                )
                            }
                        }
                    }
                    // A 401 logs the user out without looking at the detail code.
                    result.response.code() == 401 -> {
                        liveData.postValue(
                            AuthResult(
                                LoginResult.ERROR_USER_LOGGED_OUT,
                                errorBody
                            )
                        )
                    }

                    else -> {
                        // Every other error status, 403 included, becomes MARK_CONSENT_ERROR with
                        // the parsed body or null.
                        liveData.postValue(
                            AuthResult(
                                LoginResult.MARK_CONSENT_ERROR, errorBody
                            )
                        )
                    }
                }
            }
            is ApiResult.Success -> {
                when {
                    // A redirect counts as the successful outcome here; only 302 does, so 200 or
                    // 301 take the else branch.
                    result.response().code() == 302 -> {
                        // OkHttp header lookup ignores case and gives null when the header is
                        // absent, so the success payload can be null.
                        val consentRedirectUrl = result.response().headers()["Location"]
                        liveData.postValue(AuthResult(LoginResult.MARK_CONSENT_SUCCESS, consentRedirectUrl))
                    }
                    else -> {
                        liveData.postValue(
                            AuthResult(
                                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE,
                                "BUNDLE_RESULT_GENERIC_FAIL"
                            )
                        )
                    }
                }
            }
        }
    }

    // Returns null when the error body is missing or cannot be parsed
    private fun parseError(result: ApiResult.Error<Any>): ErrorBody? {
        return try {
            // The body comes from ResponseBody.charStream(), and OkHttp lets a body be read only
            // once, so each Error is parsed here a single time.
            gson.fromJson(result.response.errorBody()?.charStream(), ErrorBody::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
