/*
 * Runs the system picker for images and videos and returns the pick to the caller. The launcher is
 * registered in onCreate, before the activity starts, and the callback sets the chosen Uri as the
 * result and finishes.
 */
package com.instabug.common.photopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.instabug.library._InstabugActivity
import com.instabug.library.util.StatusBarUtils

class PhotoPickerActivity : ComponentActivity(), _InstabugActivity {

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarForDialog(this)
        pickMedia = createPickMediaLauncher()
        // Launching only on a fresh start keeps a recreated activity from opening a second picker,
        // and the launcher registered again above still receives the result.
        if (savedInstanceState == null) pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    private fun createPickMediaLauncher(): ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onUriReady)

    private fun onUriReady(uri: Uri?) {
        // The code is always RESULT_OK, even when nothing was picked and uri is null, so callers
        // must check the data.
        setResult(
            Activity.RESULT_OK,
            Intent().setData(uri)
        )
        finish()
    }
}
