package o

import android.database.Cursor
import com.squareup.sqldelight.db.SqlCursor

/**
 * The rows a BindingQuery returns, read column by column; a NULL column reads as null.
 */
class CursorResult(private val cursor: Cursor) : SqlCursor {
  override fun next() = cursor.moveToNext()

  override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

  override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

  override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)

  override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)

  override fun close() = cursor.close()
}
