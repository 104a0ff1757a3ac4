/*
 * Serializes Kotlin doubles as a stateless singleton whose descriptor is the primitive kind DOUBLE
 * named "kotlin.Double". The interface methods hand off to two static helpers, which call the
 * encoder or decoder directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class DoubleSerializer implements KSerializer {
	public static final DoubleSerializer INSTANCE = new DoubleSerializer();
	private static final SerialDescriptor DESCRIPTOR = (SerialDescriptor) new PrimitiveSerialDescriptor(
			"kotlin.Double", (PrimitiveKind) PrimitiveKind.DOUBLE.INSTANCE);

	private DoubleSerializer() {
	}

	@Override
	public Object deserialize(Decoder decoder) {
		return decodeDouble(decoder);
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		// Accepts any Number and encodes its double value, so an Integer 3 is written as 3.0. Any
		// other object fails the cast with ClassCastException.
		encodeDouble(encoder, ((Number) obj).doubleValue());
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	public static void encodeDouble(Encoder encoder, double d) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		encoder.encodeDouble(d);
	}

	/**
	 * Returns the decoder's double boxed as a Double.
	 */
	public static Double decodeDouble(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		return decoder.decodeDouble();
	}
}
