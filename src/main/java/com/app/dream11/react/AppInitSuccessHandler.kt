/*
 * Resolves the held promise with only the AppInit response's version-update model, mapped through
 * VersionUpdateMapper.
 */
package com.app.dream11.react

import com.app.dream11.model.AppInit
import com.facebook.react.bridge.Promise
import common.VersionUpdateMapper

internal class AppInitSuccessHandler(private val callback: Promise) :
  (AppInit) -> Unit {
  override fun invoke(response: AppInit) {
    callback.resolve(VersionUpdateMapper.toMap(response.versionUpdateModel))
  }
}
