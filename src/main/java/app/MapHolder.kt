/*
 * Keeps a private, lazily created concurrent map in one shared object.
 */
package app

import java.util.concurrent.ConcurrentHashMap

object MapHolder {
    private val map by lazy {
        ConcurrentHashMap<Any, Any>()
    }
}
