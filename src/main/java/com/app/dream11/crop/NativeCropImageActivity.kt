/*
 * Shows an image, given as a file path or content URI in the "image_path" extra, in a
 * CropImageView where the user can move the crop frame or rotate it. The cropped result is written
 * to a directory under the app cache and returned to the caller. onCreate empties and recreates
 * that directory and names the output file after the current time in milliseconds. It then parses
 * the input into imageUri, finds the views and attaches listeners. Button clicks reach the private
 * crop, rotate and cancel methods through the companion object. Saving finishes asynchronously in
 * onCropImageComplete, which logs which edits were made and then returns RESULT_OK with the output
 * File under "image_path".
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import common.ImageEditSource
import common.ImageEditType
import common.ImageEditedEvent
import common.isContentUri
import common.showToast
import o.CropCancelListener
import o.CropImageClickListener
import o.CropRotateListener
import o.FeatureRegistry

class NativeCropImageActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    private val dirName = "d11ImageDir"
    private val pathSeparator = "/"
    /**
     * Evaluated on first use, in onCropImageComplete, so the intent is read only after the
     * activity exists; a missing "source" extra becomes an empty string.
     */
    private val source: String by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    /**
     * Replaced in onCreate by System.currentTimeMillis(), so each launch writes to a differently
     * named file inside imageDir.
     */
    private var outputFileName: String = "d11Image"
    private var cropImageView: CropImageView? = null
    private var cropButton: CustomTextView? = null
    private var rotateButton: ImageView? = null
    private var cancelButton: CustomTextView? = null
    private var imageDir: File? = null
    /**
     * Set when the user releases the crop overlay and, together with rotateRequested, chooses the
     * edit type that onCropImageComplete reports.
     */
    private var cropRequested: Boolean = false
    private var rotateRequested: Boolean = false

    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation request is made before super.onCreate, and only on API 26 (O) is the
        // screen left unlocked.
        lockOrientation()
        super.onCreate(savedInstanceState)

        createImageDir()

        outputFileName = System.currentTimeMillis().toString()

        setContentView(R.layout.activity_crop_image)

        // The extra is cast to String, so a value of another type throws here. A content URI
        // string is parsed as it is; any other value is treated as a filesystem path and wrapped
        // in a file URI.
        intent?.extras?.get("image_path")?.let {
            val imagePath = it as String
            imageUri = if (imagePath.isContentUri()) {
                Uri.parse(imagePath)
            } else {
                Uri.fromFile(File(imagePath))
            }
        }

        initViews()
        setupListeners()
    }

    private fun initViews() {
        cropImageView = findViewById(R.id.crop_image_view)
        cropButton = findViewById(R.id.crop)
        rotateButton = findViewById(R.id.rotate)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun lockOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun createImageDir() {
        try {
            val path = cacheDir.toString() + pathSeparator + dirName
            val file = File(path)
            // Existing contents are deleted before mkdir, so each launch starts with an empty
            // directory. If anything throws, imageDir stays null.
            if (file.exists()) file.deleteRecursively()
            file.mkdir()
            imageDir = file
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        // Without an imageUri, nothing is loaded and no button listeners are attached.
        if (imageUri != null) {
            cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.dark))
            cropImageView?.setImageUriAsync(imageUri)

            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)
            // Records that the user moved the crop frame
            cropImageView?.setOnSetCropOverlayReleasedListener { onCropOverlayReleased() }

            cropButton?.setOnClickListener(CropImageClickListener(this))
            rotateButton?.setOnClickListener(CropRotateListener(this))
            cancelButton?.setOnClickListener(CropCancelListener(this))
        }
    }

    private fun onCropOverlayReleased() {
        cropRequested = true
    }

    private fun rotateImage() {
        rotateRequested = true
        // Each click adds another 90 degrees on top of the current rotation.
        cropImageView?.rotateImage(90)
    }

    private fun onCancelClicked() {
        finish()
    }

    private fun cropImage() {
        // The result is written to imageDir/outputFileName; onCropImageComplete receives the
        // completion.
        cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(imageDir, outputFileName)))
    }

    /**
     * Only a load failure is reported, and the screen stays open after the toast.
     */
    override fun onSetImageUriComplete(e: Exception?) {
        if (e != null) {
            showToast(getString(R.string.on_server_error), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Analytics run inside runCatching so a tracking failure cannot block returning the result
     * below.
     */
    override fun onCropImageComplete(result: CropImageView.CropResult?) {
        // On failure nothing is returned and the activity stays open, so the user can press crop
        // again.
        if (result == null || !result.isSuccessful) {
            showToast(getString(R.string.on_server_error), Toast.LENGTH_SHORT)
            return
        }
        runCatching {
            // For example, dragging the frame and then rotating once gives "both", while no
            // interaction at all gives "none".
            val cropDetails = when {
                cropRequested && rotateRequested -> "both"
                cropRequested -> "crop"
                rotateRequested -> "rotate"
                else -> "none"
            }
            FeatureRegistry.getInstance().tracker
                .trackEvent(
                    ImageEditedEvent(
                        ImageEditSource(source),
                        ImageEditType(cropDetails)
                    )
                )
        }
        val cropResultIntent = Intent()
        // The extra is a File object, not a string; NativeImagePickerActivity reads it back by
        // casting to File.
        cropResultIntent.putExtra("image_path", File(imageDir, outputFileName).absoluteFile)
        setResult(
            Activity.RESULT_OK,
            cropResultIntent
        )
        finish()
    }

    /** The crop, rotate and cancel buttons' click listeners (o.Crop*Listener) call these. */
    companion object {
        @JvmStatic
        fun handleClick(activity: NativeCropImageActivity) = activity.cropImage()

        @JvmStatic
        fun rotateImage(activity: NativeCropImageActivity) = activity.rotateImage()

        @JvmStatic
        fun onCancelClicked(activity: NativeCropImageActivity) = activity.onCancelClicked()
    }
}
