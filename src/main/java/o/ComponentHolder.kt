package o

/**
 * Holds a component once it is made, for the code that reaches it later; reading it before it
 * is set fails.
 */
class ComponentHolder<T : Any> {

    @Volatile
    private var component: T? = null

    fun set(component: T) {
        this.component = component
    }

    fun get(): T = checkNotNull(component) { "the component is not made yet" }
}
