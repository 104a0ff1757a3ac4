/*
 * Reads one element of an option list as a nested object through PaymentTypeOptionItemReader; a
 * null element makes the non-null cast throw.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Option> {
    override fun invoke(_reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option = _reader.readObject(PaymentTypeOptionItemReader) as PaymentSectionsQuery.Option
}
