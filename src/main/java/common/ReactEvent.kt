package common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap

import o.ReactContextHelper
import shared.EventPayload
import shared.ReactEventEmitter

/** An event for the JavaScript side of the React runtime: its name and what it carries. */
class ReactEvent(val name: String) {
    sealed class Payload : EventPayload.Data() {
        /** A map built on the native side, handed to the JavaScript listener as it is. */
        class MapPayload(private val map: WritableMap) : Payload() {
            override fun toJs(): Any = map
        }
    }
}

/** Emits the payload under eventName; dropped while the context has no running React instance. */
fun sendReactEvent(context: ReactContext, eventName: String, payload: ReactEvent.Payload) {
    ReactEventEmitter.emit(context, eventName, payload, true)
}

/**
 * The app's current React context; before the React host has one, a bare context on the
 * application, on which events are dropped.
 */
fun findReactContext(activity: Activity): ReactContext =
    ReactContextHelper.getReactContext(activity) ?: ReactContext(activity.applicationContext)

/** The mime type for the path's file extension, or null when it is unknown. */
fun String.mimeType(): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this))

/**
 * A file path from what React Native sends: a plain path as it is, a file:// uri's path, and a
 * content:// uri's content copied into the cache directory.
 */
fun Context.resolveImagePath(imagePath: String): String {
    val uri = Uri.parse(imagePath)
    return when (uri.scheme) {
        "file" -> uri.path ?: imagePath
        "content" -> File(cacheDir, uri.lastPathSegment ?: "image").also { file ->
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.absolutePath
        else -> imagePath
    }
}
