/*
 * Singleton function that builds a PaymentSectionsQuery.Icon1 from a ResponseReader by passing
 * that reader to Icon1's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object HealthIconReader : Lambda<PaymentSectionsQuery.Icon1>(1), (ResponseReader) -> PaymentSectionsQuery.Icon1 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 {
    return PaymentSectionsQuery.Icon1.Companion.invoke(reader)
  }
}
