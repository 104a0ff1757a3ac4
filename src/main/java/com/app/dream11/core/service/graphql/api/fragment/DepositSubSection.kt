/*
 * Converts a five-field GraphQL fragment to and from an immutable value. Reading goes through
 * invoke, which pulls each field from a ResponseReader and turns the two enum strings into typed
 * values with safeValueOf. marshaller writes the same fields back by raw value. Both paths index
 * the shared RESPONSE_FIELDS array, so its order must match the fragment text and both methods.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType

data class DepositSubSection(
    val __typename: String = "DepositSubSection",
    val itemType: ListingItemType,
    val displayName: String,
    val iconURL: String?,
    val type: SubSectionType
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Enums are written as their rawValue strings, mirroring invoke, which reads them as
            // strings before converting.
            writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], displayName)
            // iconURL may be null because its field is declared nullable (true) in
            // RESPONSE_FIELDS, unlike the other four.
            writer.writeString(RESPONSE_FIELDS[3], iconURL)
            writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
        }
    }

    companion object {
        /**
         * Reordering these entries would swap values between fields in both marshaller and invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("itemType", "itemType", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forString("iconURL", "iconURL", null, true, null),
            ResponseField.forEnum("type", "type", null, false, null)
        )

        val FRAGMENT_DEFINITION: String =
            "fragment DepositSubSection on DepositSubSection {\n" +
            "  __typename\n" +
            "  itemType\n" +
            "  displayName\n" +
            "  iconURL\n" +
            "  type\n" +
            "}"

        operator fun invoke(reader: ResponseReader): DepositSubSection {
            // The !! throws NullPointerException if a required field is absent, while iconURL is
            // read without it.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val itemType = reader.readString(RESPONSE_FIELDS[1])!!
            val displayName = reader.readString(RESPONSE_FIELDS[2])!!
            val iconURL = reader.readString(RESPONSE_FIELDS[3])
            val type = reader.readString(RESPONSE_FIELDS[4])!!
            // __typename is passed explicitly, so the "DepositSubSection" default applies only to
            // direct construction.
            return DepositSubSection(__typename,
            ListingItemType.safeValueOf(itemType),
            displayName,
            iconURL,
            SubSectionType.safeValueOf(type))
        }

        fun Mapper(): ResponseFieldMapper<DepositSubSection> = ResponseFieldMapper {
            invoke(it)
        }

    }

}
