package common

import android.content.Context
import javax.inject.Provider
import o.CoreComponentProvider
import shared.CoreComponent

/** Reaches the app's core objects from any context, through the application that holds the core component. */
class ComponentHolder private constructor(private val component: CoreComponent) {

    /** The device's settings store. */
    fun storageProvider(): Provider<KeyValueStorage> = Provider { component.device().preferences.get() }

    companion object {
        @JvmStatic
        fun from(context: Context): ComponentHolder =
            ComponentHolder((context.applicationContext as CoreComponentProvider).provideCoreComponent())
    }
}
