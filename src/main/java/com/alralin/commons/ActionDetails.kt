/*
 * Carries the optional image, header, message lists and info link for an action.
 */
package com.alralin.commons

data class ActionDetails(val imageUrl: String?, val headerText: String?, val longMessages: ArrayList<String>?, val descriptionPointers: ArrayList<String>?, val infoLink: String?, val infoLinkText: String?)
