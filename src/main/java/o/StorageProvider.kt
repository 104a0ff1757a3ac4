/*
 * Lazily creates and caches storage objects, namely the key-value database table, the MMKV-backed
 * preference store and its accessor, locking on this provider. The migration flag is kept here and
 * pushed into the preference store, and the store reads it when first built.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.KeyValueDBTable
import com.google.gson.Gson
import java.io.IOException

open class StorageProvider(
    private val context: Context,
    private val stub: StorageCrypt,
    encryptionKey: String?
) : StorageFactory {

    /**
     * Volatile so the double-checked lock in getPreferenceStore never sees a half-built store.
     */
    @Volatile
    private var storeInstance: MmkvPreferenceStore? = null

    @Volatile
    private var accessor: PreferenceAccessorImpl? = null
    private var keyValueTable: KeyValueTable? = null
    private val dbHelper = StorageDbHelper(context, stub)
    /**
     * Used as the initial flag when the preference store is first built.
     */
    private var sFlag: Boolean = false
    private var storageKey: String? = encryptionKey

    /**
     * The whole method holds the lock, so only one table is created, on the writable database.
     */
    override fun getKeyValueTable(): KeyValueTable {
        return synchronized(this) {
            if (keyValueTable == null) {
                keyValueTable = KeyValueDBTable(dbHelper.writableDatabase, stub)
            }
            keyValueTable!!
        }
    }

    override fun getPreferenceStore(): PreferenceStore {
        if (storeInstance == null) {
            synchronized(this) {
                if (storeInstance == null) {
                    // storageKey must be non-null by the first call, or the !! throws.
                    storeInstance =
                        MmkvPreferenceStore(context, stub, sFlag, storageKey!!)
                }
            }
        }
        return storeInstance!!
    }
    override fun getDeviceStore(): DeviceStore {
        return DeviceStore.getInstance(context)
    }

    override fun getPreferenceAccessor(): PreferenceAccessor {
        if (accessor == null) {
            // The store is fetched before taking the lock, and the accessor wraps that same cached
            // store.
            val instance = getPreferenceStore()
            synchronized(this) {
                if (accessor == null) {
                    accessor = PreferenceAccessorImpl(instance)
                }
            }
        }
        return accessor!!
    }
    /**
     * Reads the whole asset, sizing the buffer with available(), then decodes it as UTF-8 and
     * parses it with Gson. An IOException returns null; Gson parse errors are not caught here.
     */
    override fun <T> readJsonFromAssets(fileName: String, type: Class<T>): T? {
        try {
            val inputStream = context.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            val str = String(buffer, charset("UTF-8"))
            return Gson().fromJson(str, type)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    override fun setMigrationFlag(migrationFlag: Boolean) {
        // sFlag is set first, so if this call builds the store it already starts with the new
        // flag.
        sFlag = migrationFlag
        getPreferenceStore().setMigrationFlag(migrationFlag)
    }
}
