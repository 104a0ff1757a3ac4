/*
 * Singleton function that builds a PaymentSectionsQuery.Icon3 from a ResponseReader by passing
 * that reader to Icon3's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object Health2IconReader : Lambda<PaymentSectionsQuery.Icon3>(1), (ResponseReader) -> PaymentSectionsQuery.Icon3 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon3 {
    return PaymentSectionsQuery.Icon3.Companion.invoke(reader)
  }
}
