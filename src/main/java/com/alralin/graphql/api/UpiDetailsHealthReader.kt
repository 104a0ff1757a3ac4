/*
 * Singleton function that builds a PaymentSectionsQuery.Health2 from a ResponseReader by passing
 * that reader to Health2's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UpiDetailsHealthReader : Lambda<PaymentSectionsQuery.Health2>(1), (ResponseReader) -> PaymentSectionsQuery.Health2 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health2 {
    return PaymentSectionsQuery.Health2.Companion.invoke(reader)
  }
}
