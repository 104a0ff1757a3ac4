package o

import com.dream.sports.provider.viewmodels.LoginResult

/** One outcome of the auth session flow and what goes with it (a redirect, an error body, a failure). */
class AuthResult(val result: LoginResult, val payload: Any?)
