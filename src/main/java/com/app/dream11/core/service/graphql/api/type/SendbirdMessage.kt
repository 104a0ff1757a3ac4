/*
 * Serializes a message into a GraphQL input object. The required text is always written, while
 * customType and data appear only when defined.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class SendbirdMessage(
    val customType: Input<String> = Input.absent(),
    val data: Input<String> = Input.absent(),
    val text: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (customType.defined) {
      writer.writeString("customType", customType.value)
    }
    if (data.defined) {
      writer.writeString("data", data.value)
    }
    // Text is written unconditionally because its non-null type always holds a value.
    writer.writeString("text", text)
  }
}
