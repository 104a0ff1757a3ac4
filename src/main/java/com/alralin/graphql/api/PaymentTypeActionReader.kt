/*
 * Reads one element of an action list as a nested object through PaymentTypeActionItemReader; a
 * null element makes the non-null cast throw.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Action> {
    override fun invoke(_reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action = _reader.readObject(PaymentTypeActionItemReader) as PaymentSectionsQuery.Action
}
