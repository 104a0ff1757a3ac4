/*
 * Describes one imp entry with required tagid, secure, clickbrowser and instl and nullable others;
 * only displaymanager is typed by its nested enum, so secure, clickbrowser and instl hold plain
 * Ints.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestImpMeta (
    val tagid: String,
    val secure: Int,
    val clickbrowser: Int,
    val displaymanager: Displaymanager? = null,
    val displaymanagerver: String? = null,
    val instl: Int,
    val ext: RequestImpExtMeta? = null
){
    
    /**
     * 
     * Values: _0,_1
     */
    
    enum class Clickbrowser(val value: Int) {
        _0(0),
        _1(1);
    }

    /**
     * Each entry's value is its lowercase text, e.g. ZEE5 holds "zee5".
     */
    enum class Displaymanager(val value: String) {
        VMAX("vmax"),
        HOTSTAR("hotstar"),
        AIRTEL("airtel"),
        ZEE5("zee5")
    }

    /**
     * 
     * Values: _0,_1
     */
    
    enum class Instl(val value: Int) {
        _0(0),
        _1(1);
    }
    
    /**
     * 
     * Values: _0,_1
     */
    enum class Secure(val value: Int) {
        _0(0),
        _1(1);
    }
}
