/*
 * Reads one list element as a String, so each bullet-pointer entry becomes one string in the
 * resulting list.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsBulletPointersMapper :
        (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader): String {
        // Called once per list item; each call reads exactly one value.
        return reader.readString()
    }
}
