/*
 * Serves as the React Native view manager named "NativeChatWindowView". Each view it creates is an
 * inflated social frame layout, with the chat background image loaded into its sticky image view
 * when the layout has one.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.app.dream11.R
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import common.loadImage

class NativeChatWindowViewGroupManager(context: ReactApplicationContext) :
    NativeFragmentViewGroupManager(context) {

    /**
     * Created on the first createViewInstance call. The same instance then supplies the background
     * image for every later view from this manager.
     */
    private val socialController: SocialController by lazy { SocialController() }

    var context: ReactApplicationContext = context

    override fun getName(): String {
        return "NativeChatWindowView"
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        val layout: View =
            LayoutInflater.from(themedReactContext).inflate(R.layout.native_frame_layout_social, null)
        // The inflated root must be a NativeFrameLayout, or this cast throws.
        val frameLayout = layout as NativeFrameLayout
        val image: ImageView? = frameLayout.findViewById(R.id.sticky)
        // A layout without the sticky view gives null and is returned with no background loaded.
        if (image != null) {
            loadImage(socialController.chatBackgroundImage, image)
        }
        return frameLayout
    }
}
