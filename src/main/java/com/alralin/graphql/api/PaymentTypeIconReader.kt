/*
 * Builds an Icon value from a reader positioned on that nested object by passing the reader to its
 * constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
    override fun invoke(_reader: ResponseReader): PaymentSectionsQuery.Icon = PaymentSectionsQuery.Icon(_reader)
}
