package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import shared.FieldMarshaller;
import shared.FieldWriter;
import shared.InputObject;
import shared.OptionalValue;

/**
 * Callback input whose three fields are all optional, so an instance may serialize to no fields at
 * all.
 */
public final class PaymentCallbackInput implements InputObject {
  private final OptionalValue<String> failure;
  private final OptionalValue<String> success;
  private final OptionalValue<String> webhook;

  public PaymentCallbackInput(OptionalValue<String> failure,
      OptionalValue<String> success, OptionalValue<String> webhook) {
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  public final OptionalValue<String> getFailure() {
    return this.failure;
  }

  public final OptionalValue<String> getSuccess() {
    return this.success;
  }

  public final OptionalValue<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public FieldMarshaller marshaller() {
    return new FieldMarshaller() {
      @Override
      public void marshal(FieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Each field is written only when defined, so the no-argument constructor produces an
        // empty object.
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

  // Bits in mask select which optional inputs fall back to an absent value.
  public PaymentCallbackInput(OptionalValue failure, OptionalValue success, OptionalValue webhook, int i, DefaultConstructorMarker marker) {
    // Bits 1, 2 and 4 map to failure, success and webhook. Mask 7 makes all three absent, which is
    // why null arguments are acceptable with that mask.
    this((i & 1) != 0 ? OptionalValue.Companion.absent() : failure, (i & 2) != 0 ? OptionalValue.Companion.absent() : success, (i & 4) != 0 ? OptionalValue.Companion.absent() : webhook);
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

  /**
   * Every field starts absent. Mask 7 replaces each null argument before the null checks run.
   */
  public PaymentCallbackInput() {
    this(null, null, null, 7, null);
  }
}
