/*
 * Singleton function that builds a PaymentSectionsQuery.AsUPIDetails from a ResponseReader, with
 * all field reading left to AsUPIDetails's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OptionUpiDetailsReader : Lambda<PaymentSectionsQuery.AsUPIDetails>(1), (ResponseReader) -> PaymentSectionsQuery.AsUPIDetails {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsUPIDetails {
    return PaymentSectionsQuery.AsUPIDetails.Companion.invoke(reader)
  }
}
