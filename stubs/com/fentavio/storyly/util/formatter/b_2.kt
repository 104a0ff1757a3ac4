// Stand-in: the stories SDK's countdown placeholders (not in this source; the SDK is not served),
// in the order its countdown formatter reads them: days, hours, minutes, seconds, then the
// clock forms hh:mm:ss, hh:mm and mm:ss. [a] is the placeholder as a text writes it (guessed).
package com.fentavio.storyly.util.formatter

enum class b_2(@JvmField val a: String) {
    DAY("{D}"),
    HOUR("{H}"),
    MINUTE("{M}"),
    SECOND("{S}"),
    HOUR_MINUTE_SECOND("{HH:MM:SS}"),
    HOUR_MINUTE("{HH:MM}"),
    MINUTE_SECOND("{MM:SS}"),
}
