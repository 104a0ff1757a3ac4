package common

/** Value of an analytics event property: a switch sent as a number (1 on, 0 off). */
data class FlagValue(val value: Int)
