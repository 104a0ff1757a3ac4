package app

/** The conversion data used when AppsFlyer's does not arrive in time: an organic install. */
object ConversionDataDefaults {
    @JvmStatic
    fun create(): Map<String, String> = mapOf("af_status" to "Organic")
}
