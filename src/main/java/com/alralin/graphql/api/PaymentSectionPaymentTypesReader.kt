/*
 * Reads one element of a payment-type list as a nested object through
 * PaymentSectionPaymentTypeReader; a null element makes the non-null cast throw.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionPaymentTypesReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.PaymentType> {
    override fun invoke(_reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType = _reader.readObject(PaymentSectionPaymentTypeReader) as PaymentSectionsQuery.PaymentType
}
