/*
 * Builds a KeyValueStorage on every call via the ServiceFactory device service's storage provider.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import common.KeyValueStorage

internal object D11StorageProvider : () -> KeyValueStorage {
  override fun invoke(): KeyValueStorage =
    ServiceFactory.getInstance().deviceService.storage().getKeyValueStorageProvider().invoke()
}
