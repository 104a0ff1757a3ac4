/*
 * Serializes the failure, success and webhook callback strings as a GraphQL input object in which
 * every field is optional. marshaller() writes only the defined fields, so an instance from the
 * no-argument constructor writes no keys at all. Both short constructors go through the masked
 * one, which turns the selected slots into absent Inputs before the main constructor's null
 * checks.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class PaymentCallbackInput implements InputType {
  private final Input<String> failure;
  private final Input<String> success;
  private final Input<String> webhook;

  public PaymentCallbackInput(Input<String> failure,
      Input<String> success, Input<String> webhook) {
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Keys are written in the order failure, success, webhook, skipping any that are absent.
        if (failure.defined) {
          writer.writeString("failure", failure.value);
        }
        if (success.defined) {
          writer.writeString("success", success.value);
        }
        if (webhook.defined) {
          writer.writeString("webhook", webhook.value);
        }
      }
    };
  }

  // The webhook left out, as the Kotlin callers do.
  public PaymentCallbackInput(Input<String> failure, Input<String> success) {
    // Mask 4 is binary 100, selecting only the third slot, so webhook becomes absent and the null
    // passed for it never reaches the null check; failure and success are used as given.
    this(failure, success, null, 4, null);
  }

  // Bits in mask select which optional inputs fall back to an absent value.
  public PaymentCallbackInput(Input failure, Input success, Input webhook, int i, DefaultConstructorMarker marker) {
    // Bit 1 covers failure, bit 2 success and bit 4 webhook. A slot whose bit is clear must hold a
    // non-null Input, or the main constructor rejects it.
    this((i & 1) != 0 ? Input.Companion.absent() : failure, (i & 2) != 0 ? Input.Companion.absent() : success, (i & 4) != 0 ? Input.Companion.absent() : webhook);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PaymentCallbackInput)) {
      return false;
    }
    PaymentCallbackInput paymentCallbackInput = (PaymentCallbackInput) other;
    if (!Intrinsics.areEqual(this.failure, paymentCallbackInput.failure)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.success, paymentCallbackInput.success)) {
      return false;
    }
    return Intrinsics.areEqual(this.webhook, paymentCallbackInput.webhook);
  }

  @Override
  public int hashCode() {
    return (((this.failure.hashCode() * 31) + this.success.hashCode()) * 31) + this.webhook.hashCode();
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput(failure=" + this.failure + ", success=" + this.success + ", webhook=" + this.webhook + ')';
  }

  public PaymentCallbackInput() {
    // Mask 7 sets all three bits, so every field is absent and marshalling writes nothing.
    this(null, null, null, 7, null);
  }
}
