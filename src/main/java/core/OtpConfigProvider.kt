package core

import o.PageConfig

/** Gives the OTP sheet the config of the bank page it reads an OTP for. */
interface OtpConfigProvider {
    val otpConfig: PageConfig?
}
