/*
 * Shows an image in a crop view, lets the user move the crop frame and rotate the image in 90
 * degree steps, then saves the crop to a fixed file in the cache directory and returns that file
 * to the caller. The image arrives as the "image_path" extra, which is either a content URI string
 * or a plain file path. The crop view reports load and save completion through the two listener
 * callbacks. Releasing the overlay and pressing rotate set flags, and both flags go into an
 * analytics event once a save succeeds.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

import common.ImageEditSource
import app.SessionStore.SessionEventTracker as AnalyticsTracker
import common.ImageEditType as CropRotateType
import common.ImageEditedEvent as ImageCropEvent
import common.isContentUri
import o.SafeRunner.run as runTask
import common.toast

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
  private var cropImageView: CropImageView? = null
  private var cropButton: CustomTextView? = null
  private var rotateButton: ImageView? = null
  private var cancelButton: CustomTextView? = null
  private var imageUri: Uri? = null
  /**
   * Set when the user first releases the crop overlay and never reset; it is read together with
   * rotated when the save completes.
   */
  private var cropped = false
  private var rotated = false
  private var fileName = "cropImage.png"
  private val source by lazy { intent?.extras?.getString("source") ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_crop_image)
    intent?.extras?.get("image_path")?.let {
      val filePath = it as String
      imageUri = if (filePath.isContentUri()) Uri.parse(filePath) else Uri.fromFile(File(filePath))
    }
    findViews()
    setupListeners()
  }

  private fun findViews() {
    cropImageView = this.findViewById(R.id.crop_image_view)
    cropButton = this.findViewById(R.id.crop)
    rotateButton = this.findViewById(R.id.rotate)
    cancelButton = this.findViewById(com.instabug.all.R.id.cancel)
  }

  private fun setupListeners() {
    // Every listener, including the one on cancel, is attached only when an image URI was parsed.
    imageUri?.let {
      cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
      cropImageView?.setImageUriAsync(it)
      cropImageView?.setOnSetImageUriCompleteListener(this)
      cropImageView?.setOnCropImageCompleteListener(this)
      cropImageView?.setOnSetCropOverlayReleasedListener {
        onCropOverlayReleased()
      }
      cropButton?.setOnClickListener {
        saveCropped()
      }
      rotateButton?.setOnClickListener {
        rotateImage()
      }
      cancelButton?.setOnClickListener {
        closeCropper()
      }
    }
  }

  private fun onCropOverlayReleased() {
    cropped = true
  }

  private fun saveCropped() {
    // Writes to the same cache file that onCropImageComplete returns, so each save replaces the
    // one before it.
    cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(cacheDir, fileName)))
  }

  private fun rotateImage() {
    rotated = true
    cropImageView?.rotateImage(90)
  }

  private fun closeCropper() {
    this.finish()
  }

  override fun onSetImageUriComplete(error: Exception?) {
    error?.let {
      this.toast(getString(R.string.something_went_wrong))
    }
  }

  override fun onCropImageComplete(result: CropImageView.CropResult?) {
    result?.error?.let {
      this.toast(getString(R.string.something_went_wrong))
      return
    }
    // Reports which edits (crop, rotate) were applied before saving
    runTask {
      // For example, cropped true and rotated false gives "crop"; if neither flag is set the
      // result is "none".
      val cropRotate = when {
        cropped && rotated -> "both"
        cropped -> "crop"
        rotated -> "rotate"
        else -> "none"
      }
      AnalyticsTracker().trackEvent(
        ImageCropEvent(ImageEditSource(source), CropRotateType(cropRotate))
      )
    }
    val resultIntent = FlowStateResult(true)
    resultIntent.putExtra("image_path", File(cacheDir, fileName).absoluteFile)
    setResultAndFinish(resultIntent)
  }
}
