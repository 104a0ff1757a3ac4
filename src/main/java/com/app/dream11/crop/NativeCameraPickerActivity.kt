/*
 * Asks for camera permission and launches the system camera, which writes a photo into a cache
 * file exposed through a FileProvider. The photo can then go through NativeCropImageActivity, and
 * the outcome is reported to React as a "NATIVE_CAMERA_EVENT". Control runs from onCreate through
 * the permission result to openCamera, then through onActivityResult for the camera and crop
 * request codes, and ends in sendSuccess or sendEvent. Both of those finish the activity, so each
 * flow sends one event and closes. The file name is saved in instance state, so the URI rebuilt
 * after capture points at the file the camera wrote.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeMap

import java.io.File
import java.util.Locale

import common.ReactEvent
import common.findReactContext
import common.grantCaptureUriPermission
import common.mimeType
import common.resolveImagePath
import common.revokeCaptureUriPermission
import common.sendReactEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class NativeCameraPickerActivity : BaseActivity() {
  private val authority = "com.app.dream11Pro.provider"
  /**
   * Given a timestamp per instance, but onCreate replaces it with the saved value, so a recreated
   * activity still finds the captured photo.
   */
  private var fileName = "Acme_Img_${System.currentTimeMillis()}.jpg"
  private val cameraRequestCode = 35
  private val cropRequestCode = 36
  private var shouldCrop = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    savedInstanceState?.getString("fileName")?.let { fileName = it }
    supportActionBar?.hide()
    intent.extras?.get("shouldCrop")?.let {
      // Any extra whose string form is "true" in any letter case turns cropping on, so Boolean
      // true or "TRUE" count; "yes" does not.
      shouldCrop = it.toString().lowercase(Locale.ROOT) == "true"
    }
    val disposable = permissionObservable()
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { permission ->
        if (permission == PermissionEnum.SUCCESS) {
          openCamera()
        } else {
          sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
      }
    compositeDisposable.add(disposable)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("fileName", fileName)
  }

  override fun shouldSetOrientation() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

  private fun permissionObservable() = ServiceFactory.getInstance().platformService
    .get()
    .askForCameraPermission()

  private fun cameraUri() = FileProvider.getUriForFile(
    this,
    authority,
    cameraFile()
  )

  /**
   * Rebuilt on each call from externalCacheDir and fileName; cameraUri and the capture result both
   * depend on every call giving the same path.
   */
  private fun cameraFile() = File(externalCacheDir, fileName)

  private fun openCamera() {
    try {
      val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      // A matching revokeCaptureUriPermission call runs on the same URI after a successful
      // capture.
      grantCaptureUriPermission(this, captureIntent, cameraUri())
      startActivityForResult(captureIntent, cameraRequestCode)
    } catch (e: Exception) {
      e.printStackTrace()
      sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any non-OK result, whether from the camera or from the crop screen, is reported as
    // cancelled.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        cameraRequestCode -> try {
          revokeCaptureUriPermission(this, cameraUri())
          if (shouldCrop) {
            val filepath = cameraFile().absolutePath
            launchCrop(filepath)
          } else {
            sendSuccess(cameraFile().absolutePath)
          }
        } catch (e: Exception) {
          sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }

        cropRequestCode -> {
          // The crop screen returns the saved image as a File extra, not as a String.
          val filepath = (data?.extras?.get("image_path") as File).absolutePath
          sendSuccess(filepath)
        }
      }
    } else {
      sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
    }
  }

  private fun launchCrop(imagePath: String) {
    val intent = Intent(this, NativeCropImageActivity::class.java)
    intent.putExtra("image_path", imagePath)
    startActivityForResult(intent, cropRequestCode)
  }

  private fun sendSuccess(imagePath: String?) {
    if (imagePath == null) {
      sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
    } else {
      try {
        val filePath = baseContext.resolveImagePath(imagePath)
        val reactContext: ReactContext = findReactContext(this)
        val params = WritableNativeMap()
        params.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
        params.putString("filePath", filePath)
        val path = File(filePath)
        params.putString("fileName", path.name)
        if (filePath.mimeType() != null) {
          params.putString("mime", filePath.mimeType())
        }
        // The size is in decimal megabytes and is read from the original path; for example,
        // 2,500,000 bytes gives "2.5".
        params.putString("fileSize", (File(imagePath).length().div(1_000_000F)).toString())
        sendReactEvent(reactContext, "NATIVE_CAMERA_EVENT", ReactEvent.Payload.MapPayload(params))
        finish()
      } catch (ex: Exception) {
        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
      }
    }
  }

  private fun sendEvent(name: String) {
    val reactContext: ReactContext = findReactContext(this)
    val params = WritableNativeMap()
    params.putString("event", name)
    sendReactEvent(reactContext, "NATIVE_CAMERA_EVENT", ReactEvent.Payload.MapPayload(params))
    finish()
  }
}
