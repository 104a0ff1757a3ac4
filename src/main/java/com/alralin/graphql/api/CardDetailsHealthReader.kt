/*
 * Singleton function that builds a PaymentSectionsQuery.Health from a ResponseReader by passing
 * that reader to Health's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CardDetailsHealthReader : Lambda<PaymentSectionsQuery.Health>(1), (ResponseReader) -> PaymentSectionsQuery.Health {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health {
    return PaymentSectionsQuery.Health.Companion.invoke(reader)
  }
}
