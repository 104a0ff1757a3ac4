/*
 * Builds one Action from a reader positioned on that nested object, as the item reader for
 * PaymentTypeActionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionItemReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
    override fun invoke(_reader: ResponseReader): PaymentSectionsQuery.Action = PaymentSectionsQuery.Action(_reader)
}
