/*
 * Returns the Android ID from secure settings, resolving its context lazily once a factory has
 * been set through init.
 */
package app

import android.content.Context
import android.provider.Settings

import jmjou.jmjou_2

class DeviceIdProvider : FactoryInitializable {
  /**
   * Lazy caches its first result, so if factory is still null on first access, this stays null
   * even after a later init.
   */
  val lazyContext: Lazy<Context?> = lazy {
    if (factory == null) null else jmjou_2.`CampaignStorageManager$storage$2`
  }


  fun getAndroidId(): String {
    val string = Settings.Secure.getString(
      lazyContext.value?.contentResolver,
      Settings.Secure.ANDROID_ID
    )
    return string
  }

  var factory: jmjou_2? = null

  override fun init(factory: jmjou_2?, initializationArgs: jmjou_2.chmha?) {
    this.factory = factory
  }

  override fun isCachingAllowed(): Boolean = true
}
