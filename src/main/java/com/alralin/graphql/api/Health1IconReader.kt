/*
 * Singleton function that builds a PaymentSectionsQuery.Icon2 from a ResponseReader by passing
 * that reader to Icon2's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object Health1IconReader : Lambda<PaymentSectionsQuery.Icon2>(1), (ResponseReader) -> PaymentSectionsQuery.Icon2 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon2 {
    return PaymentSectionsQuery.Icon2.Companion.invoke(reader)
  }
}
