package common;

import kotlin.jvm.functions.Function0;

/** Owner of the app's core key-value storage, handed out through a provider. */
public interface StorageHost {
    Function0<D11Storage> getStorageProvider();
}
