package o

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.DreamApplication
import io.reactivex.Flowable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/** The device's phone book, as the contact sync reads it: one entry per phone number. */
object PlatformServices {
    private val PROJECTION = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL)

    /** Whether the app may read the phone book. */
    @JvmStatic
    fun isAvailable(): Boolean =
        ContextCompat.checkSelfPermission(DreamApplication.getInstance(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED

    /** The number of phone numbers in the phone book. */
    @JvmStatic
    fun getCount(): Int = query()?.use { it.count } ?: 0

    /**
     * The phone book in pages of pageSize numbers, one page per request; after the last number an
     * empty page, which is the end: the source doesn't complete, since a consumer behind a
     * prefetching observeOn would see the completion before it has handled the pages.
     */
    @JvmStatic
    fun getPageSource(pageSize: Long): Flowable<List<PhoneContact>> =
        Flowable.generate<List<PhoneContact>, Cursor>(Callable { query() ?: MatrixCursor(PROJECTION) }, BiConsumer { cursor, emitter ->
            val page = ArrayList<PhoneContact>()
            while (page.size < pageSize && cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                val label = Phone.getTypeLabel(DreamApplication.getInstance().resources, cursor.getInt(2), cursor.getString(3))
                page.add(PhoneContact(cursor.getString(0), number, label?.toString()))
            }
            emitter.onNext(page)
            if (page.isEmpty()) {
                emitter.onComplete()
            }
        }, Consumer { it.close() }).concatWith(Flowable.never())

    private fun query(): Cursor? =
        DreamApplication.getInstance().contentResolver.query(Phone.CONTENT_URI, PROJECTION, null, null, Phone.DISPLAY_NAME)
}
