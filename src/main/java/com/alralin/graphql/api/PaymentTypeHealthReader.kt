/*
 * Builds a Health3 value from a reader positioned on that nested object by passing the reader to
 * its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
    override fun invoke(_reader: ResponseReader): PaymentSectionsQuery.Health3 = PaymentSectionsQuery.Health3(_reader)
}
