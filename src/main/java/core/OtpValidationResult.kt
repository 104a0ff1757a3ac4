package core

/** An SMS read for an OTP: the OTP when every regex matched, else what failed to match. */
data class OtpValidationResult(val otp: String?, val isSuccess: Boolean, val failureCauses: List<String>?)
