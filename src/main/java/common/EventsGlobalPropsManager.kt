package common

/** Properties added to every event the mediator routes, updated from the app's headers. */
class EventsGlobalPropsManager(private val drsDataSource: DrsDataSource, private val config: EventsConfig) {
    private val globalProps = HashMap<String, Any>()

    @Synchronized
    fun getGlobalProps(): Map<String, Any> = HashMap(globalProps)

    @Synchronized
    fun update(headers: HashMap<String, Any>) {
        globalProps.putAll(headers)
    }
}
