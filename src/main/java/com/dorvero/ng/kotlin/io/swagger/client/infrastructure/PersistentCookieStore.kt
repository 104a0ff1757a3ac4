/*
 * Persists OkHttp cookies as Gson JSON strings in a private SharedPreferences file, one entry per
 * cookie, keyed by a prefix plus the cookie's domain, path and name. addCookies writes entries,
 * getCookies reads every entry back, deletes expired ones and returns those matching the URL, and
 * clear empties the file. The key's prefix depends only on the secure flag; secure cookies get
 * theirs from decode, which works on CipherState fields shared under one lock. All writes use
 * apply, so they reach disk asynchronously.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.ViewConfiguration
import com.google.gson.Gson
import common.CipherState
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Every instance opens the same preferences file, so all instances within the app share one cookie
 * set.
 */
class PersistentCookieStore(context: Context) {
    private val cookiePrefs: SharedPreferences =
        context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)

    /**
     * The url argument is not used. A later cookie with the same prefix, domain, path and name
     * overwrites the stored entry, and an empty list still applies an empty edit.
     */
    fun addCookies(url: HttpUrl?, cookies: List<Cookie>) {
        val editor = cookiePrefs.edit()
        for (cookie in cookies) {
            editor.putString(createCookieKey(cookie), Gson().toJson(cookie))
        }
        editor.apply()
    }

    /**
     * Scans every stored entry instead of looking up by URL, so cost grows with the whole store.
     * Each value must be a String holding Cookie JSON, and url must be non-null whenever an
     * unexpired cookie is read; removals are queued on one editor and applied once after the loop.
     */
    fun getCookies(url: HttpUrl?): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val editor = cookiePrefs.edit()

        for ((key, value) in cookiePrefs.all) {
            val jsonCookie = value as String
            val cookie: Cookie = Gson().fromJson(jsonCookie, Cookie::class.java)
            // An expired cookie is removed from storage and not sent
            if (cookie.expiresAt < System.currentTimeMillis()) {
                editor.remove(key)
            } else if (cookie.matches(url!!)) {
                cookies.add(cookie)
            }
        }
        editor.apply()

        return cookies
    }

    /**
     * Removes every entry in the file and returns true without waiting for the asynchronous apply
     * to finish.
     */
    fun clear(): Boolean {
        val editor = cookiePrefs.edit()
        editor.clear()
        editor.apply()
        return true
    }

    companion object {
        private const val COOKIE_PREFS = "Cookies_Prefs"

        // Width and lookup table of the substitution cipher used by decode
        private var cipherWidth = '\u0002'
        /**
         * keyCounter and accessCounter stay in 0..127 through modulo 128 and change on every
         * createCookieKey call; accessCounter changes only for secure cookies.
         */
        private var keyCounter = 1
        private var accessCounter = 0
        private var cipherTable = charArrayOf()

        // Decodes a string stored as pairs of characters substituted through cipherTable
        private fun decode(length: Int, shift: Byte, encoded: CharArray): String {
            // CipherState holds the loop index and pair fields as shared mutable state, so the
            // whole decode runs under CipherState.lock to keep concurrent callers from overwriting
            // each other's values.
            return synchronized(CipherState.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one trailing character outside the pairs; it is only
                // shifted back by shift before the final XOR pass.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = encoded[pairedLength] - shift.toInt()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    CipherState.index = 0
                    while (CipherState.index < pairedLength) {
                        CipherState.first = encoded[CipherState.index]
                        CipherState.second = encoded[CipherState.index + 1]
                        // A doubled character is not looked up in the table; both halves are only
                        // shifted back by shift.
                        if (CipherState.first == CipherState.second) {
                            decoded[CipherState.index] = CipherState.first - shift.toInt()
                            decoded[CipherState.index + 1] = CipherState.second - shift.toInt()
                        } else {
                            // Each character code splits into a row and column of a grid width
                            // cells wide; with width 2, code 5 gives row 2, column 1.
                            CipherState.firstRow = CipherState.first.code / width
                            CipherState.firstColumn = CipherState.first.code % width
                            CipherState.secondRow = CipherState.second.code / width
                            CipherState.secondColumn = CipherState.second.code % width
                            // Same column: each row steps back one, wrapping modulo width, and
                            // both cells are read from cipherTable.
                            if (CipherState.firstColumn == CipherState.secondColumn) {
                                CipherState.firstRow = (CipherState.firstRow + width - 1) % width
                                CipherState.secondRow = (CipherState.secondRow + width - 1) % width
                                val firstIndex = CipherState.firstRow * width + CipherState.firstColumn
                                val secondIndex = CipherState.secondRow * width + CipherState.secondColumn
                                decoded[CipherState.index] = table[firstIndex]
                                decoded[CipherState.index + 1] = table[secondIndex]
                            } else if (CipherState.firstRow == CipherState.secondRow) {
                                CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width
                                CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width
                                val firstIndex = CipherState.firstRow * width + CipherState.firstColumn
                                val secondIndex = CipherState.secondRow * width + CipherState.secondColumn
                                decoded[CipherState.index] = table[firstIndex]
                                decoded[CipherState.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each keeps its row and takes the
                                // other's column, so with width 2, codes 1 (row 0, column 1) and 2
                                // (row 1, column 0) read table indices 0 and 3.
                                val firstIndex = CipherState.firstRow * width + CipherState.secondColumn
                                val secondIndex = CipherState.secondRow * width + CipherState.firstColumn
                                decoded[CipherState.index] = table[firstIndex]
                                decoded[CipherState.index + 1] = table[secondIndex]
                            }
                        }
                        CipherState.index += 2
                    }
                }
                // Every character, paired or not, is finally XORed with the same 16-bit constant.
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                String(decoded)
            }
        }

        private fun createCookieKey(cookie: Cookie): String {
            keyCounter = (accessCounter + 47) % 128
            val prefix = if (cookie.secure) {
                // Trace: with accessCounter 0, keyCounter becomes 47, step becomes 150 and
                // accessCounter becomes 22; 150 is even, so the second decode call supplies the
                // prefix.
                val step = keyCounter + 103
                accessCounter = step % 128
                (if (step % 2 != 0)
                    decode(
                        5 ushr (ViewConfiguration.getMinimumFlingVelocity() shl 16),
                        (TextUtils.indexOf("", "", 0) + 77).toByte(),
                        charArrayOf()
                    )
                else
                    decode(
                        5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (TextUtils.indexOf("", "", 0) + 64).toByte(),
                        charArrayOf()
                    )).intern()
            } else "http"
            val key = "$prefix://${cookie.domain}${cookie.path}|${cookie.name}"
            // keyCounter is advanced again after the key is built, but this does not change the
            // returned key.
            keyCounter = (accessCounter + 11) % 128
            return key
        }
    }

}
