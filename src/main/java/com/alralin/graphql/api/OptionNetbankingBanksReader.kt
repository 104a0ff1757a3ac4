/*
 * Singleton function that builds a PaymentSectionsQuery.AsNetbankingBanks from a ResponseReader,
 * with all field reading left to AsNetbankingBanks's companion invoke on that reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OptionNetbankingBanksReader : Lambda<PaymentSectionsQuery.AsNetbankingBanks>(1), (ResponseReader) -> PaymentSectionsQuery.AsNetbankingBanks {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks {
    return PaymentSectionsQuery.AsNetbankingBanks.Companion.invoke(reader)
  }
}
