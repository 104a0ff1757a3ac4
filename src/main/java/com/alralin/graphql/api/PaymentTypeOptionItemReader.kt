/*
 * Builds one Option from a reader positioned on that nested object, as the item reader for
 * PaymentTypeOptionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionItemReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
    override fun invoke(_reader: ResponseReader): PaymentSectionsQuery.Option = PaymentSectionsQuery.Option(_reader)
}
