/*
 * Singleton function that builds a PaymentSectionsQuery.Health1 from a ResponseReader, with all
 * field reading left to Health1's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object WalletDetailsHealthReader : Lambda<PaymentSectionsQuery.Health1>(1), (ResponseReader) -> PaymentSectionsQuery.Health1 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health1 {
    return PaymentSectionsQuery.Health1.Companion.invoke(reader)
  }
}
