/*
 * Builds the input object for sending a message. It writes inviteCode only when defined and always
 * nests the required message.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class MessageRequest(
    val inviteCode: Input<String> = Input.absent(),
    val message: SendbirdMessage
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (inviteCode.defined) {
      writer.writeString("inviteCode", inviteCode.value)
    }
    // The nested message is serialized by its own marshaller, which picks which of its fields
    // appear.
    writer.writeObject("message", message.marshaller())
  }
}
