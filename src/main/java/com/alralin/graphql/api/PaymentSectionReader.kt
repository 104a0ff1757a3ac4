/*
 * Builds one PaymentSection from a ResponseReader through PaymentSection's companion invoke;
 * DataPaymentSectionsReader passes this object to readObject for every list element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PaymentSectionReader : Lambda<PaymentSectionsQuery.PaymentSection>(1), (ResponseReader) -> PaymentSectionsQuery.PaymentSection {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection {
    return PaymentSectionsQuery.PaymentSection.Companion.invoke(reader)
  }
}
