/*
 * Singleton function that builds a PaymentSectionsQuery.Type from a ResponseReader by passing that
 * reader to Type's companion invoke unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CardDetailsTypeReader : Lambda<PaymentSectionsQuery.Type>(1), (ResponseReader) -> PaymentSectionsQuery.Type {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type {
    return PaymentSectionsQuery.Type.Companion.invoke(reader)
  }
}
