/*
 * Singleton function that turns a ResponseReader into a PaymentSectionsQuery.Icon4 by passing the
 * same reader to Icon4's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ActionIconReader : Lambda<PaymentSectionsQuery.Icon4>(1), (ResponseReader) -> PaymentSectionsQuery.Icon4 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon4 {
    return PaymentSectionsQuery.Icon4.Companion.invoke(reader)
  }
}
