/*
 * Starts an image selection as soon as it is created and reports the outcome to the React Native
 * side as a "NATIVE_PICKER_EVENT" map before finishing. On API 30 and above it opens the system
 * content chooser. Below that it first asks the platform service for storage write permission and,
 * once granted, opens GalleryPicker for a single photo. onActivityResult handles both the chooser
 * and the crop screen, told apart by request code. A chosen image goes to NativeCropImageActivity
 * when cropEnabled is set, and the File the crop screen returns goes to sendResult. Success events
 * carry path, name, MIME type and size; cancels and errors carry only an event name and a message.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import java.io.File
import java.util.Locale
import common.GalleryPicker
import common.ReactEvent as ReactEventData
import common.sendReactEvent as emit
import common.mimeType
import common.findReactContext as getReactContext
import common.isNotEmpty
import common.isValidFile
import common.resolveImagePath

class NativeImagePickerActivity : BaseActivity() {

    private val chooserRequestCode = 32
    private val cropRequestCode = 31
    private var cropEnabled = true
    /**
     * Height and width passed to compression when no image bounds were read.
     */
    private val maxDimension = 1200
    private var shouldCompress = false
    /**
     * JPEG-style quality value handed unchanged to the platform compressImage call.
     */
    private var quality = 80

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // get() returns Any?, so a missing extra becomes the text "null" and a Boolean true
        // becomes "true". Only a value whose text is "true", ignoring case, turns compression on.
        shouldCompress = intent.extras?.get("shouldCompress").toString()
            .lowercase(Locale.ROOT) == "true"

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                val chooserIntent = Intent.createChooser(intent, "CHOOSE_PIC")
                startActivityForResult(chooserIntent, chooserRequestCode)
            }
            else -> {
                // The permission request and the picker launch both run on the io scheduler. The
                // subscription is kept in compositeDisposable from BaseActivity.
                val disposable = requestStoragePermission()
                    .subscribeOn(io())
                    .observeOn(io())
                    .subscribe {
                        if (it == PermissionEnum.SUCCESS) {
                            GalleryPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .start(this@NativeImagePickerActivity, chooserRequestCode)
                        } else {
                            sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
                compositeDisposable.add(disposable)
            }
        }
    }

    override fun shouldSetOrientation(): Boolean {
        // Returns false only on API 26 (O), matching the orientation exception in the crop screen.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Any result other than RESULT_OK, from either the chooser or the crop screen, is reported
        // as a cancel event.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null && requestCode == chooserRequestCode) {
                try {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            val uri = intent.data
                            if (cropEnabled) {
                                // The content URI is passed on as a string;
                                // NativeCropImageActivity recognises content URIs and parses them
                                // back.
                                startCrop(uri.toString())
                            } else if (shouldCompress) {
                                var imageBitmapOptions: BitmapFactory.Options? = null
                                if (uri != null) {
                                    imageBitmapOptions = readImageSize(uri)
                                }
                                // The maxDimension fallback applies only when uri is null. A
                                // returned Options object always supplies its own outHeight and
                                // outWidth, which BitmapFactory sets to -1 when decoding fails.
                                val imageHeight = imageBitmapOptions?.outHeight ?: maxDimension
                                val imageWidth = imageBitmapOptions?.outWidth ?: maxDimension
                                compressImage(File(uri.toString()), imageHeight, imageWidth, quality)
                                    .subscribeOn(io())
                                    .observeOn(io())
                                    .subscribe {
                                        sendResult(it.path)
                                    }
                            } else {
                                sendResult(uri.toString())
                            }
                        }
                        else -> {
                            // GalleryPicker returns the selection as a string list under
                            // "SELECTED_PHOTOS". Only the first entry is used, since one photo was
                            // requested.
                            val path = intent.extras?.getStringArrayList("SELECTED_PHOTOS")
                            if (path.isNotEmpty() && path != null) {
                                // A missing or invalid file is reported as an error event.
                                if (path[0] != null && File(path[0]).isValidFile()) {
                                    if (cropEnabled) {
                                        startCrop(path[0])
                                    } else {
                                        sendResult(path[0].toString())
                                    }
                                } else {
                                    sendEvent("NATIVE_PICKER_EVENT_ERROR")
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception while handling the chooser result, including one thrown from
                    // startCrop, becomes an error event and finishes the activity.
                    sendEvent("NATIVE_PICKER_EVENT_ERROR")
                }
            } else if (requestCode == cropRequestCode) {
                // The crop screen returns a File object rather than a path string.
                val file = intent?.extras?.get("image_path") as File
                sendResult(file.absolutePath)
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun requestStoragePermission(): Single<PermissionEnum> {
        // singleOrError yields the first permission result and errors if the source emits no item
        // or more than one.
        return ServiceFactory.getInstance().platformService.get().askForStorageWritePermission().singleOrError()
    }

    private fun compressImage(file: File, imageHeight: Int, imageWidth: Int, quality: Int): Single<File> {
        return ServiceFactory.getInstance().platformService
            .get().compressImage(file.path, imageHeight, imageWidth, quality).singleOrError()
    }

    private fun readImageSize(uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only the dimensions are read into options and no bitmap is
        // allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(uri.toString()).absolutePath, options)
        return options
    }

    private fun startCrop(path: String) {
        val cropIntent = Intent(this@NativeImagePickerActivity, NativeCropImageActivity::class.java)
        cropIntent.putExtra("image_path", path)
        startActivityForResult(cropIntent, cropRequestCode)
    }

    private fun sendResult(pathInString: String?) {
        if (pathInString != null) {
            try {
                // The resolved path supplies the file name and MIME type, but the size below is
                // measured on the original pathInString.
                val path = baseContext.resolveImagePath(pathInString)
                val reactContext = getReactContext(this@NativeImagePickerActivity)
                val resultMap = WritableNativeMap()
                resultMap.putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                resultMap.putString("filePath", path)
                resultMap.putString("fileName", File(path).name)
                if (path.mimeType() != null) {
                    resultMap.putString("mime", path.mimeType())
                }
                // Size in megabytes
                val fileSize = File(pathInString).length().toFloat() / 1000000
                resultMap.putString("fileSize", fileSize.toString())
                emit(reactContext, "NATIVE_PICKER_EVENT", ReactEventData.Payload.MapPayload(resultMap))
                // The activity finishes only after the event is emitted. If anything above throws,
                // sendEvent emits an error and finishes instead.
                finish()
            } catch (exception: Exception) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
        }
    }

    private fun sendEvent(event: String) {
        // Emits on the same "NATIVE_PICKER_EVENT" channel as sendResult and then finishes the
        // activity. Every event sent from here, not only a cancel, carries the same message text.
        val reactContext = getReactContext(this@NativeImagePickerActivity)
        val resultMap = WritableNativeMap()
        resultMap.putString("event", event)
        resultMap.putString("message", "User cancelled image selection")
        emit(reactContext, "NATIVE_PICKER_EVENT", ReactEventData.Payload.MapPayload(resultMap))
        finish()
    }
}
