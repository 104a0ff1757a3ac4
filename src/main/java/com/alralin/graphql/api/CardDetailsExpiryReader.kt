/*
 * Singleton function that builds a PaymentSectionsQuery.Expiry from a ResponseReader by passing
 * that reader to Expiry's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CardDetailsExpiryReader : Lambda<PaymentSectionsQuery.Expiry>(1), (ResponseReader) -> PaymentSectionsQuery.Expiry {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Expiry {
    return PaymentSectionsQuery.Expiry.Companion.invoke(reader)
  }
}
