/*
 * Declares the Room queries over the contacts table: a bulk insert that replaces rows on conflict,
 * full and paged reads, lookups by id, name or guid, a status update keyed by guid, and ranked
 * text searches. In each search, an exact name match sorts first, then names starting with the
 * query, then all other matches. Room generates the implementation from these annotations.
 */
package o

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ContactDao {

    @get:Query("SELECT * FROM contacts")
    val all: List<Contact>

    /**
     * REPLACE deletes any row whose key conflicts and inserts the new one. The returned list holds
     * one row id per inserted contact, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(searches: List<Contact>): List<Long>

    /**
     * SQLite reads LIMIT a, b as offset a followed by at most b rows, so "to" is a count and not
     * an end index. For example, getRange(20, 10) returns rows 21 to 30 in table order.
     */
    @Query("SELECT * FROM contacts LIMIT :from , :to")
    fun getRange(from: Long, to: Long): List<Contact>

    @Query("DELETE FROM contacts")
    fun deleteAll()

    @Query("SELECT * FROM contacts WHERE contact_id =:id")
    fun findById(id: Long): List<Contact>

    @Query("SELECT * FROM contacts WHERE contact_name =:name")
    fun findByName(name: String): List<Contact>

    /**
     * LIMIT 1 keeps the result to at most one contact. findByUserGuid, by contrast, returns every
     * row with that guid.
     */
    @Query("SELECT * FROM contacts WHERE dream11_user_guid =:guid LIMIT 1")
    fun findByGuid(guid: String): List<Contact>

    /**
     * Updates every row that shares the guid. A guid that matches no row changes nothing and
     * raises no error.
     */
    @Query("UPDATE contacts SET social_connection_status = :status WHERE dream11_user_guid = :guid")
    fun updateConnectionStatus(status: String, guid: String)

    @Query("SELECT * FROM contacts WHERE dream11_user_guid = :guid")
    fun findByUserGuid(guid: String): List<Contact>

    // The contact sync's own reads (ContactDaoImpl): names sorted, id ranges of inserted rows and
    // the ranked searches, each with one search string bound to every placeholder.
    @Query("select * from contacts ORDER BY contact_name")
    fun getAllContacts(): List<Contact?>?

    @Query("SELECT * FROM contacts  WHERE contact_id BETWEEN :from AND :to ORDER BY contact_id")
    fun getContactsInIdRange(from: Long, to: Long): List<Contact?>?

    @Query("SELECT * FROM contacts  WHERE contact_name LIKE '%' || :query || '%' OR phone_number LIKE '%' || :query || '%' OR dream11_user_team_name LIKE '%' || :query || '%' ORDER BY (CASE WHEN contact_name = :query THEN 1 WHEN contact_name LIKE :query || '%' THEN 2 ELSE 3 END)")
    fun searchContacts(query: String?): List<Contact?>?

    @Query("SELECT * FROM contacts  WHERE (contact_name LIKE '%' || :query || '%' OR phone_number LIKE '%' || :query || '%' OR dream11_user_team_name LIKE '%' || :query || '%' OR phone_number LIKE '%' || :query || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = :query THEN 1 WHEN contact_name LIKE :query || '%' THEN 2 ELSE 3 END)")
    fun searchRegisteredContacts(query: String?): List<Contact?>?

    @Query("SELECT * FROM contacts WHERE (contact_name LIKE '%'||:query||'%' OR phone_number LIKE '%'||:query||'%' OR phone_number LIKE '%'||:query||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = :query THEN 1 WHEN contact_name LIKE :query || '%' THEN 2 ELSE 3 END)")
    fun searchUnregisteredContacts(query: String?): List<Contact?>?
}
