/*
 * Takes an image path from React as the "imagePath" extra, hands it to NativeCropImageActivity,
 * and reports the cropped file back as a "NATIVE_CROP_EVENT". A successful crop result goes
 * through sendSuccess. A cancel, or a failure to launch the crop screen, goes through sendError.
 * Both finish the activity.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeMap

import java.io.File

import common.ReactEvent
import common.findReactContext
import common.mimeType
import common.resolveImagePath
import common.sendReactEvent

class NativeCropActivity : AppCompatActivity() {

  private val cropRequestCode = 31

  override fun onCreate(savedInstanceState: Bundle?) {
    // The orientation is requested before super.onCreate; API level O is skipped and keeps its
    // default orientation.
    lockOrientation()
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    val data = intent.extras?.get("imagePath").toString()
    try {
      launchCrop(data)
    } catch (ex: Exception) {
      sendError("NATIVE_CROP_EVENT_ERROR")
    }
  }

  private fun lockOrientation() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result with the crop request code produces a success; any non-OK result is
    // reported as a cancel.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        cropRequestCode -> {
          try {
            val filePath = (data?.extras?.get("image_path") as File).absolutePath
            sendSuccess(filePath)
          } catch (ex: Exception) {
            ex.printStackTrace()
          }
        }
      }
    } else {
      sendError("NATIVE_CROP_EVENT_CANCEL")
    }
  }

  private fun launchCrop(imagePath: String) {
    val intent = Intent(this, NativeCropImageActivity::class.java)
    intent.putExtra("image_path", imagePath)
    startActivityForResult(intent, cropRequestCode)
  }

  private fun sendSuccess(imagePath: String?) {
    if (imagePath == null) {
      sendError("NATIVE_CROP_EVENT_ERROR")
    } else {
      val filePath = baseContext.resolveImagePath(imagePath)
      val reactContext: ReactContext = findReactContext(this)
      val params = WritableNativeMap()
      params.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
      params.putString("filePath", filePath)
      val path = File(filePath)
      params.putString("fileName", path.name)
      if (filePath.mimeType() != null) {
        params.putString("mime", filePath.mimeType())
      }
      val file = File(filePath)
      // The size is in whole kibibytes, truncated, unlike the megabyte value the camera picker
      // sends; 2,500,000 bytes gives "2441".
      params.putString("fileSize", (file.length().div(1024).toInt()).toString())
      sendReactEvent(reactContext, "NATIVE_CROP_EVENT", ReactEvent.Payload.MapPayload(params))
      finish()
    }
  }

  private fun sendError(name: String) {
    val reactContext: ReactContext = findReactContext(this)
    val params = WritableNativeMap()
    params.putString("event", name)
    // Every error event carries this same fixed message, whatever name is passed in.
    params.putString("message", "Something went wrong")
    sendReactEvent(reactContext, "NATIVE_CROP_EVENT", ReactEvent.Payload.MapPayload(params))
    finish()
  }
}
