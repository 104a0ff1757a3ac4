/*
 * Singleton function that builds a PaymentSectionsQuery.AsCardDetails from a ResponseReader, with
 * all field reading left to AsCardDetails's companion invoke on that reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OptionCardDetailsReader : Lambda<PaymentSectionsQuery.AsCardDetails>(1), (ResponseReader) -> PaymentSectionsQuery.AsCardDetails {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails {
    return PaymentSectionsQuery.AsCardDetails.Companion.invoke(reader)
  }
}
