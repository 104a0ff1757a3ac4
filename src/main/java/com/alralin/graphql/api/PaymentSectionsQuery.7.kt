package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation

/**
 * The query maps the response straight to Data and uses the shared empty-style Variables type.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    data class Option(
        val __typename: String,
        val asCardDetails: AsCardDetails?,
        val asNetbankingBanks: AsNetbankingBanks?,
        val asWalletDetails: AsWalletDetails?,
        val asUPIDetails: AsUPIDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each fragment writer is null unless the response's __typename matched that
                // fragment's type condition, so at most the matching variant's fields are written.
                writer.writeFragment(asCardDetails?.marshaller())
                writer.writeFragment(asNetbankingBanks?.marshaller())
                writer.writeFragment(asWalletDetails?.marshaller())
                writer.writeFragment(asUPIDetails?.marshaller())
            }
        }

        companion object {
            /**
             * The four fragment entries share the "__typename" response name and differ only by
             * type condition, which decides which As* wrapper is read for a given object.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("CardDetails"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("WalletDetails"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))
                )
            )
            )

            operator fun invoke(reader: ResponseReader): Option {
                // Field order here must match RESPONSE_FIELDS indices; index 0 is the plain
                // __typename string, indices 1 to 4 are the fragments in the same order as the
                // constructor parameters.
                return Option(reader.readString(RESPONSE_FIELDS[0])!!, reader.readFragment(RESPONSE_FIELDS[1])
                { fragmentReader -> AsCardDetails(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[2])
                { fragmentReader -> AsNetbankingBanks(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[3])
                { fragmentReader -> AsWalletDetails(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[4])
                { fragmentReader -> AsUPIDetails(fragmentReader) }
                )
            }
        }
    }

    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                // A null paymentTypes still calls writeList with null, so the field is written as
                // an absent list rather than skipped.
                writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PaymentSection {
                // The list itself may be absent and becomes null, but any null element inside a
                // present list throws via the !! in map.
                return PaymentSection(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readList<PaymentType>(RESPONSE_FIELDS[2])
                { listItemReader -> listItemReader.readObject<PaymentType> { decoderReader -> PaymentType(decoderReader) } }?.map { it!! }
                )
            }
        }
    }

    companion object
}
