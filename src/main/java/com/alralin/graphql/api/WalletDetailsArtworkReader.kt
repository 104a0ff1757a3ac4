/*
 * Singleton function that builds a PaymentSectionsQuery.Artwork2 from a ResponseReader, with all
 * field reading left to Artwork2's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object WalletDetailsArtworkReader : Lambda<PaymentSectionsQuery.Artwork2>(1), (ResponseReader) -> PaymentSectionsQuery.Artwork2 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork2 {
    return PaymentSectionsQuery.Artwork2.Companion.invoke(reader)
  }
}
