package o;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleSerializer implements ValueSerializer {
	/**
	 * This is the only instance, because the constructor is private.
	 */
	public static final DoubleSerializer INSTANCE = new DoubleSerializer();
	/**
	 * The same descriptor is returned for every use of this serializer.
	 */
	private static final TypeDescriptor DESCRIPTOR = (TypeDescriptor) new PrimitiveDescriptor(
			"kotlin.Double", (PrimitiveValueKind) PrimitiveValueKind.DoubleKind.INSTANCE);

	private DoubleSerializer() {
	}

	@Override
	public Object deserialize(Decoder decoder) {
		return decodeDouble(decoder);
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		// Any Number is accepted and widened to double. A non-Number value throws
		// ClassCastException.
		encodeDouble(encoder, ((Number) obj).doubleValue());
	}

	@Override
	public TypeDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	public static void encodeDouble(Encoder encoder, double d) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		encoder.writeDouble(d);
	}

	public static Double decodeDouble(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		return decoder.readDouble();
	}
}
