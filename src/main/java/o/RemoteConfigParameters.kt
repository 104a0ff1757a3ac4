package o

/**
 * The remote config's in-app defaults: a plain value for each one the app reads as an object
 * (a JSON text), so a config that leaves it out reads as empty, not null.
 */
object RemoteConfigParameters {
    @JvmField
    val defaultValues: Map<String, Any> = mapOf("disabled_languages" to "[]")
}
