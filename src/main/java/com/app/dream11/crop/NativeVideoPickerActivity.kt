/*
 * Opens a system chooser for one video and reports the outcome to React Native as a
 * "NATIVE_PICKER_EVENT" event. On API 30 and above the chooser starts at once; below that it opens
 * only after the storage write permission request emits SUCCESS. The chooser's result reaches
 * onActivityResult, which passes a picked URI to sendPickedFile for a success payload or calls
 * sendEvent for a status string. Both sendPickedFile and sendEvent call finish() once their event
 * is sent, so the activity closes after reporting.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import common.sendReactEvent
import common.resolveImagePath
import common.ReactEvent
import common.findReactContext
import common.mimeType
import io.reactivex.android.schedulers.AndroidSchedulers

class NativeVideoPickerActivity : BaseActivity() {

    /**
     * Tags the chooser request so onActivityResult handles only its own result.
     */
    private val videoRequestCode = 33

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            val chooser = Intent.createChooser(intent, "CHOOSE_VIDEO")
            startActivityForResult(chooser, videoRequestCode)
        } else {
            // A denied permission sends PERMISSION_MISSING in place of the chooser, and that path
            // also finishes the activity.
            try {
                compositeDisposable.add(
                    requestStorageWritePermission()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { permissionEnum ->
                            if (permissionEnum == PermissionEnum.SUCCESS) {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.type = "video/*"
                                val chooser = Intent.createChooser(intent, "CHOOSE_VIDEO")
                                startActivityForResult(chooser, videoRequestCode)
                            } else {
                                sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                            }
                        }
                )
            } catch (e: Exception) {
                // Exceptions thrown while building or subscribing to the permission stream are
                // reported as an error event.
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    companion object {
        private fun requestStorageWritePermission() =
            ServiceFactory.getInstance().platformService.get().askForStorageWritePermission()
    }

    override fun shouldSetOrientation(): Boolean {
        // Returns false only on Android O (API 26) and true on every other version.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as backing out of the chooser, is reported as a
        // cancel. An OK result with another request code or no data sends nothing and leaves the
        // activity open.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data && requestCode == videoRequestCode) {
                sendPickedFile(data.data.toString())
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun sendPickedFile(uri: String?) {
        // A null URI sends an error event and returns before any path is resolved.
        uri ?: run {
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
            return
        }
        try {
            val context = baseContext
            // The resolved path is used as a File path for the name and size below.
            val filePath = uri.let { urii ->
                context.resolveImagePath(urii)
            }

            val reactContext = findReactContext(this)
            sendReactEvent(
                reactContext, "NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(WritableNativeMap().apply {
                    putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                    putString("filePath", filePath)
                    putString("fileName", File(filePath).name)
                    // The "mime" key is left out of the payload when mimeType() returns null.
                    if (filePath.mimeType() != null) {
                        putString("mime", filePath.mimeType())
                    }
                    // size in megabytes
                    putString(
                        "fileSize",
                        ((File(filePath).length().toFloat() / 1000000).toString())
                    )
                })
            )
            this.finish()
        } catch (e: Exception) {
            // A failure while resolving the path or sending the event is reported as an error, and
            // sendEvent then finishes the activity.
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
        }
    }

    private fun sendEvent(event: String) {
        // Every status event carries the same message text whatever the event name is.
        val reactContext = findReactContext(this)
        sendReactEvent(
            reactContext, "NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(WritableNativeMap().apply {
                putString("event", event)
                putString("message", "User cancelled Video selection")
            })
        )
        finish()
    }
}
