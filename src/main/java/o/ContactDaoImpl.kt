/*
 * A Room data-access object for a contacts table that turns ContactDao calls into SQLite
 * statements and reads result rows into Contact objects. Writes go through the insertion adapter
 * or one of two shared statements built once in init, each inside its own transaction. Reads take
 * a pooled RoomSQLiteQuery, bind every placeholder, open a cursor on the database and map each row
 * by column name. The cursor is closed and the query released in a finally block. Every public
 * method first asserts that no suspending transaction is active, so these blocking calls run
 * outside coroutine transactions.
 */
package o

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Holds only the RoomDatabase it was built with; every statement, adapter and query below runs
 * against that one instance.
 */
class ContactDaoImpl(private val database: RoomDatabase) : ContactDao {
    /**
     * Writes whole Contact rows for insertAll; built in init and reused for every call.
     */
    private val insertionAdapter: EntityInsertionAdapter<Contact>
    /**
     * Precompiled statement reused across calls; a caller must acquire it, bind both parameters,
     * execute and release it.
     */
    private val updateConnectionStatusStatement: SharedSQLiteStatement
    /**
     * Precompiled statement with no bound parameters, reused by deleteAll through the same acquire
     * and release cycle.
     */
    private val deleteAllContactsStatement: SharedSQLiteStatement
    /**
     * Inserts every contact in one transaction and returns the row ids the adapter reports, in the
     * order of the input list. If any insert throws, nothing is committed.
     */
    override fun insertAll(searches: List<Contact>): List<Long> {
        // Fails fast when called inside a suspending Room transaction, since this blocking
        // transaction would not join it.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        return try {
            val insertAndReturnIdsList = insertionAdapter.insertAndReturnIdsList(searches)
            // Only marking the transaction successful before endTransaction commits it; if the
            // adapter throws, this line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful()
            insertAndReturnIdsList
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the shared update statement with str bound to the first placeholder and str2 to the
     * second. What each position means is fixed by that statement's SQL, so swapping the arguments
     * changes which rows are updated.
     */
    override fun updateConnectionStatus(str: String, str2: String) {
        database.assertNotSuspendingTransaction()
        // acquire hands out the shared compiled statement; it must go back through release, done
        // in the finally block below.
        val acquire: SupportSQLiteStatement = updateConnectionStatusStatement.acquire()
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        if (str2 == null) {
            acquire.bindNull(2)
        } else {
            acquire.bindString(2, str2)
        }
        // The bindings are done before the transaction opens, so a binding failure leaves no
        // transaction to roll back.
        database.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Release follows endTransaction in the finally block, so the statement returns even
            // when the update throws, and the next caller gets it back for rebinding.
            updateConnectionStatusStatement.release(acquire)
        }
    }

    /**
     * Runs the shared delete statement once inside a transaction, with the same
     * commit-or-roll-back and release pattern as updateConnectionStatus.
     */
    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val acquire: SupportSQLiteStatement = deleteAllContactsStatement.acquire()
        database.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAllContactsStatement.release(acquire)
        }
    }

    /**
     * Reads every row, sorted by contact_name, into a new list; an empty table gives an empty
     * list.
     */
    override fun getAllContacts(): List<Contact?>? {
        // Takes a query object from Room's pool with zero arguments; it must be released after
        // use, which the finally block does.
        val acquire = RoomSQLiteQuery.acquire("select * from contacts ORDER BY contact_name", 0)
        database.assertNotSuspendingTransaction()
        // Opens the cursor with no cancellation signal, so the read cannot be cancelled once
        // started.
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            // Column positions are looked up by name once, before the row loop; a missing column
            // throws here instead of giving a wrong value later.
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            // The row count is used only as the initial capacity of the list.
            val arrayList = ArrayList<Contact?>(query.count)
            while (query.moveToNext()) {
                // Each nullable column is tested with isNull before reading, so a SQL NULL becomes
                // a Kotlin null; is_following is read as an integer and any non-zero value becomes
                // true. The argument order must match the Contact constructor exactly, since every
                // argument is positional.
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            // The cursor is closed before the query returns to the pool, and both happen even when
            // row mapping throws.
            query.close()
            acquire.release()
        }
    }

    /**
     * Returns rows whose contact_id lies in the inclusive range from j to j2, ascending by id. For
     * example j = 5 and j2 = 8 yields ids 5, 6, 7 and 8 if present; j greater than j2 matches
     * nothing and yields an empty list.
     */
    override fun getContactsInIdRange(j: Long, j2: Long): List<Contact?>? {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id", 2)
        acquire.bindLong(1, j)
        acquire.bindLong(2, j2)
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact?>(query.count)
            while (query.moveToNext()) {
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Returns every row whose contact_id equals id, as a list that is empty when nothing matches.
     */
    override fun findById(id: Long): List<Contact> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id = (?)", 1)
        acquire.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact>(query.count)
            while (query.moveToNext()) {
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Substring search of str in contact_name, phone_number and dream11_user_team_name, ranked by
     * how well the name matches. With str = "ab", a name equal to "ab" ranks 1, "abc" ranks 2, and
     * "cab" or a phone or team-name hit ranks 3. Rows of equal rank have no further ordering.
     */
    override fun searchContacts(str: String?): List<Contact?>? {
        // A null str makes each '%' || ? || '%' NULL, so no row passes the filter and the result
        // is empty. An empty str turns each pattern into '%%', which matches every non-null value.
        // Any '%' or '_' in str acts as a LIKE wildcard.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5)
        // All five placeholders take the same value, so the count passed to acquire must stay
        // equal to the number of question marks in the SQL.
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        if (str == null) {
            acquire.bindNull(2)
        } else {
            acquire.bindString(2, str)
        }
        if (str == null) {
            acquire.bindNull(3)
        } else {
            acquire.bindString(3, str)
        }
        if (str == null) {
            acquire.bindNull(4)
        } else {
            acquire.bindString(4, str)
        }
        if (str == null) {
            acquire.bindNull(5)
        } else {
            acquire.bindString(5, str)
        }
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact?>(query.count)
            while (query.moveToNext()) {
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Like searchContacts but restricted to rows whose dream11_user_id is greater than zero, with
     * the same three-level ranking on contact_name. With str = "ab" and a row whose id is 0, the
     * row is skipped even if its name is "ab".
     */
    override fun searchRegisteredContacts(str: String?): List<Contact?>? {
        // Six placeholders: four in the OR group, of which the second and fourth both test
        // phone_number, and two in the ranking expression.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE (contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 6)
        // Each of the six positions receives str, in order; adding or removing a placeholder in
        // the SQL means changing both this list and the count passed to acquire.
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        if (str == null) {
            acquire.bindNull(2)
        } else {
            acquire.bindString(2, str)
        }
        if (str == null) {
            acquire.bindNull(3)
        } else {
            acquire.bindString(3, str)
        }
        if (str == null) {
            acquire.bindNull(4)
        } else {
            acquire.bindString(4, str)
        }
        if (str == null) {
            acquire.bindNull(5)
        } else {
            acquire.bindString(5, str)
        }
        if (str == null) {
            acquire.bindNull(6)
        } else {
            acquire.bindString(6, str)
        }
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact?>(query.count)
            while (query.moveToNext()) {
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Searches only rows whose dream11_user_id is exactly 0, matching name and phone_number but
     * not team name, and ranks them as the other searches do. A null str gives an empty list, for
     * the same reason as in searchContacts.
     */
    override fun searchUnregisteredContacts(str: String?): List<Contact?>? {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE (contact_name LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5)
        // The five positions are three match patterns followed by the two ranking placeholders,
        // all bound to str.
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        if (str == null) {
            acquire.bindNull(2)
        } else {
            acquire.bindString(2, str)
        }
        if (str == null) {
            acquire.bindNull(3)
        } else {
            acquire.bindString(3, str)
        }
        if (str == null) {
            acquire.bindNull(4)
        } else {
            acquire.bindString(4, str)
        }
        if (str == null) {
            acquire.bindNull(5)
        } else {
            acquire.bindString(5, str)
        }
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact?>(query.count)
            while (query.moveToNext()) {
                val contact = Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else Integer.valueOf(query.getInt(columnIndexOrThrow7)), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12))
                arrayList.add(contact)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    // ContactDao's own queries, read into rows the same way as the queries above.
    override val all: List<Contact>
        get() = readContacts(RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0))

    /**
     * In SQLite, LIMIT a, b means skip a rows and then return up to b rows. So from is the offset
     * and to is the row count: from = 20 and to = 10 returns at most 10 rows, starting with the
     * 21st. With no ORDER BY, which rows fall in that window is not fixed.
     */
    override fun getRange(from: Long, to: Long): List<Contact> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts LIMIT ? , ?", 2)
        acquire.bindLong(1, from)
        acquire.bindLong(2, to)
        return readContacts(acquire)
    }

    /**
     * Exact equality on contact_name, so a partial name returns nothing; use searchContacts for
     * substring matches.
     */
    override fun findByName(name: String): List<Contact> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_name =?", 1)
        acquire.bindString(1, name)
        return readContacts(acquire)
    }

    /**
     * LIMIT 1 caps the result at one element even if several rows share the guid, and with no
     * ORDER BY, which of them comes back is not fixed.
     */
    override fun findByGuid(guid: String): List<Contact> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE dream11_user_guid =? LIMIT 1", 1)
        acquire.bindString(1, guid)
        return readContacts(acquire)
    }

    /**
     * Unlike findByGuid, returns every row with this dream11_user_guid.
     */
    override fun findByUserGuid(guid: String): List<Contact> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE dream11_user_guid = ?", 1)
        acquire.bindString(1, guid)
        return readContacts(acquire)
    }

    /**
     * Shared reader behind the ContactDao-specific methods: it takes ownership of the bound query,
     * runs it, maps rows with the same column mapping as the queries above, and always releases
     * the query. Callers must not touch the query after passing it in.
     */
    private fun readContacts(acquire: RoomSQLiteQuery): List<Contact> {
        // Checked here rather than in each caller, so each public path still asserts before any
        // cursor opens.
        database.assertNotSuspendingTransaction()
        val query = dbQuery(database, acquire, false, null as CancellationSignal?)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "contact_id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "phone_number")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "profile_pic")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "dream11_user_id")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "dream11_user_guid")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "dream11_loyalty_level")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "dream11_user_team_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "dream11_user_name")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "dream11_profile_pic")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "is_following")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "social_connection_status")
            val arrayList = ArrayList<Contact>(query.count)
            while (query.moveToNext()) {
                // The loyalty level is boxed only when non-null, giving the same Contact values as
                // the explicit Integer.valueOf used in the other readers.
                arrayList.add(Contact(query.getInt(columnIndexOrThrow), if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2), if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3), if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6), if (query.isNull(columnIndexOrThrow7)) null else query.getInt(columnIndexOrThrow7), if (query.isNull(columnIndexOrThrow8)) null else query.getString(columnIndexOrThrow8), if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9), if (query.isNull(columnIndexOrThrow10)) null else query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0, if (query.isNull(columnIndexOrThrow12)) null else query.getString(columnIndexOrThrow12)))
            }
            return arrayList
        } finally {
            // Same close-then-release order as the other readers, so a mapping exception cannot
            // leak the cursor or the pooled query.
            query.close()
            acquire.release()
        }
    }

    companion object {
        // This DAO needs no type converters.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>?> {
            return emptyList()
        }
    }

    /**
     * Runs at construction and assigns all three write helpers from the same database, so they
     * exist before any DAO method can be called; the vals above are declared without values and
     * set only here.
     */
    init {
        insertionAdapter = ContactInsertAdapter(database)
        updateConnectionStatusStatement = UpdateConnectionStatusStatement(database)
        deleteAllContactsStatement = DeleteAllContactsStatement(database)
    }
}
