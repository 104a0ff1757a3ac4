/*
 * Serializes a rule type enum with one constant as the string "select" for kotlinx.serialization,
 * through a custom KSerializer. Decoding never yields null. r starts at SELECT and is returned
 * whatever text was read. Encoding has no null check.
 */
package com.fentavio.storyly.data;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = RuleType.RuleTypeAdapter.class)
public enum RuleType {
    SELECT("select");

    public final String wireValue;

    private RuleType(String s) {
        this.wireValue = s;
    }

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "RuleType",
            PrimitiveKind.STRING.INSTANCE
    );

    public static final RuleTypeAdapter adapter = new RuleTypeAdapter();

    public static final class RuleTypeAdapter implements KSerializer<RuleType> {
        public RuleTypeAdapter() { }

        @Override
        public SerialDescriptor getDescriptor() {
            return RuleType.descriptor;
        }

        @Override
        public RuleType deserialize(Decoder decoder) {
            // The default is set before reading, so an unexpected string such as "filter" still
            // returns SELECT.
            RuleType r = RuleType.SELECT;
            String s = decoder.decodeString();

            // SELECT is the only rule type, so every decoded value maps to it.
            Intrinsics.areEqual(s, "select");

            return r;
        }

        @Override
        public void serialize(Encoder encoder, RuleType r) {
            // A null r throws NullPointerException here, because wireValue is read without a
            // check.
            String s = r.wireValue;

            encoder.encodeString(s);
        }
    }
}
