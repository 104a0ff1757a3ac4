/*
 * Singleton function that builds a PaymentSectionsQuery.PaymentType from a ResponseReader, with
 * all field reading left to PaymentType's companion invoke on that reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PaymentSectionPaymentTypeReader : Lambda<PaymentSectionsQuery.PaymentType>(1), (ResponseReader) -> PaymentSectionsQuery.PaymentType {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType {
    return PaymentSectionsQuery.PaymentType.Companion.invoke(reader)
  }
}
