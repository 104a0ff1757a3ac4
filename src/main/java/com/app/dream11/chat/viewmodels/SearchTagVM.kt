/*
 * Holds one search tag name, compared by value as a data class.
 */
package com.app.dream11.chat.viewmodels

data class SearchTagVM(
    val tagName: String
)
