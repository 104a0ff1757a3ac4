/*
 * Sets EXCEPTION_COROUTINE with the throwable directly on the owner's LiveData, so run must be
 * called on the main thread.
 */
package o

import com.dream.sports.provider.viewmodels.LoginResult

class SessionErrorCoroutine(
    private val owner: AuthSessionViewModel,
    private val throwable: Throwable
) {
    fun run() {
        owner.getResultLiveData().value = AuthResult(LoginResult.EXCEPTION_COROUTINE, throwable)
    }
}
