/*
 * Singleton function that builds a PaymentSectionsQuery.Icon5 from a ResponseReader by passing
 * that reader to Icon5's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object Health3IconReader : Lambda<PaymentSectionsQuery.Icon5>(1), (ResponseReader) -> PaymentSectionsQuery.Icon5 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon5 {
    return PaymentSectionsQuery.Icon5.Companion.invoke(reader)
  }
}
