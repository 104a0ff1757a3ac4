package o

import com.alralin.commons.AvailabilityCode

/** What PhonePe's availability check found: whether it can pay, and why not when it can't. */
class AvailabilityResult(val isRegistered: Boolean, val code: AvailabilityCode)
