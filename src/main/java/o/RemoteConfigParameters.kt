package o

/** The remote config's in-app defaults. No caller names a parameter, so none is set here. */
object RemoteConfigParameters {
    @JvmField
    val defaultValues: Map<String, Any> = emptyMap()
}
