/*
 * Turns the carousel query's two optional variables into request input by writing them to an
 * InputFieldWriter under their GraphQL names.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
class HomeMyMatchesCarouselQueryVariablesMarshaller(
    private val `query`: HomeMyMatchesCarouselQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // A variable whose defined flag is false is skipped rather than written as null, so the
        // server sees it as absent.
        if (query.showJoinCount.defined) {
            writer.writeBoolean("showJoinCount", query.showJoinCount.value)
        }
        if (query.carouselClickThreshold.defined) {
            writer.writeInt("carouselClickThreshold", query.carouselClickThreshold.value)
        }
    }
}
