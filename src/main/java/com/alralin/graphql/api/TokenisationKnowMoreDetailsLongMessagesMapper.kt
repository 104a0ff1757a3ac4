package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one long-message string per list element of know-more details.
 */
object TokenisationKnowMoreDetailsLongMessagesMapper :
        (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader): String {
        return reader.readString()
    }
}
