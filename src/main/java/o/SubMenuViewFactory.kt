/*
 * Supplies a DrmSessionManager for a MediaItem from the item's DRM configuration, and caches it so
 * that repeated calls with an equal configuration get the same manager. get compares the
 * configuration with the last one under a lock. Only a change calls createMenuView, which wires an
 * HTTP license callback carrying the configuration's headers into a DefaultDrmSessionManager.
 */
package o

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import com.google.common.primitives.Ints

class SubMenuViewFactory : DrmSessionManagerProvider {

    private var title: String? = null

    private var iconProvider: DataSource.Factory? = null

    private val lock = Object()

    private var lastSubMenu: MediaItem.DrmConfiguration? = null

    private var menuView: DrmSessionManager? = null

    override fun get(openedMenu: MediaItem): DrmSessionManager {
        // checkNotNull throws if the item has no local configuration.
        val subMenu = Assertions.checkNotNull(openedMenu.localConfiguration).drmConfiguration
        // With no sub menu info, or below SDK 18, DrmSessionManager.DRM_UNSUPPORTED is returned and nothing is
        // cached.
        return if (subMenu == null || Util.SDK_INT < 18) {
            DrmSessionManager.DRM_UNSUPPORTED
        } else synchronized(lock) {
            // areEqual accepts a null lastSubMenu, so the first call that has a DRM configuration
            // always builds a manager.
            if (!Util.areEqual(subMenu, lastSubMenu)) {
                lastSubMenu = subMenu
                menuView = createMenuView(subMenu)
            }
            Assertions.checkNotNull(menuView)
        }
    }

    private fun createMenuView(subMenu: MediaItem.DrmConfiguration): DrmSessionManager {
        // Falls back to a DefaultHttpDataSource factory that uses title as the user agent when
        // iconProvider is null.
        val iconProvider = iconProvider ?: DefaultHttpDataSource.Factory().setUserAgent(title)
        val overflowMenuButton = HttpMediaDrmCallback(
            subMenu.licenseUri?.toString(),
            subMenu.forceDefaultLicenseUri,
            iconProvider
        )

        // Each license request header from the configuration is set on the callback and sent with
        // key requests.
        for ((key, value) in subMenu.licenseRequestHeaders) {
            overflowMenuButton.setKeyRequestProperty(key, value)
        }

        return DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(
            subMenu.scheme,
            FrameworkMediaDrm.DEFAULT_PROVIDER
        )
            .setMultiSession(subMenu.multiSession)
            .setPlayClearSamplesWithoutKeys(subMenu.playClearContentWithoutKey)
            .setUseDrmSessionsForClearContent(*Ints.toArray(subMenu.forcedSessionTrackTypes))
            .build(overflowMenuButton).apply {
                // Mode 0 is playback mode, and it uses the configuration's keySetId as the offline
                // license keys when that id is present.
                setMode(0, subMenu.keySetId)
            }
    }
}
