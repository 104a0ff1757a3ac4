package core

import com.alralin.commons.AuthModel

/** Gives the OTP sheet the payment's auth model, for its events. */
interface AuthModelProvider {
    val authModel: AuthModel
}
