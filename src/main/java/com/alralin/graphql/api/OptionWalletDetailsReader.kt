/*
 * Singleton function that builds a PaymentSectionsQuery.AsWalletDetails from a ResponseReader,
 * with all field reading left to AsWalletDetails's companion invoke on that reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OptionWalletDetailsReader : Lambda<PaymentSectionsQuery.AsWalletDetails>(1), (ResponseReader) -> PaymentSectionsQuery.AsWalletDetails {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsWalletDetails {
    return PaymentSectionsQuery.AsWalletDetails.Companion.invoke(reader)
  }
}
