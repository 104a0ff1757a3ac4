/*
 * Collects one field's access flags, name, descriptor, optional signature, constant value and
 * annotation chains, then serialises them in a class-file field layout. The constructor appends
 * the writer to the symbol table's firstField/lastField list and interns the strings as table
 * indexes. getSize and write test the same conditions in the same order, so the size they report
 * matches the bytes they emit. Each annotation kind is a linked chain whose newest writer is held
 * in the field.
 */
package o;

final class FieldWriter extends isInFlushableState {
	private final EmojiSpan symbolTable;
	private final int access;
	private final int nameIndex;
	private final int descriptorIndex;
	private int signatureIndex;
	private int constantValueIndex;
	private check runtimeVisibleAnnotations;
	private check invisibleAnnotations;
	private check runtimeVisibleTypeAnnotations;
	private check runtimeInvisibleTypeAnnotations;
	private isTextStyle annotations;

	FieldWriter(EmojiSpan symbolTable, int access, String name, String descriptor, String signature, Object constantValue) {
		super(327680);
		if (symbolTable.firstField == null) {
			symbolTable.firstField = this;
		} else {
			// A non-null firstField implies that lastField is set, so the new writer is linked
			// after the current tail.
			symbolTable.lastField.next = this;
		}

		symbolTable.lastField = this;
		this.symbolTable = symbolTable;
		this.access = access;
		nameIndex = symbolTable.valueOf(name);
		descriptorIndex = symbolTable.valueOf(descriptor);
		if (signature != null) {
			signatureIndex = symbolTable.valueOf(signature);
		}

		if (constantValue != null) {
			constantValueIndex = symbolTable.addConstant(constantValue).index;
		}
	}

	void write(isEmojiStyle output) {
		int i = access;
		// 262144/64 is 4096, so j is the 4096 flag exactly when bit 262144 is set. 393216 is
		// 262144|131072. The mask therefore drops those two bits always, and drops 4096 as well
		// when 262144 is present.
		int j = (i & 262144) / 64;
		output.valueOf(i & ~(393216 | j)).valueOf(nameIndex).valueOf(descriptorIndex);
		// Count the attributes that follow
		j = 0;
		if (constantValueIndex != 0) {
			// j is zero here, so this sets the count to 1 for the ConstantValue attribute.
			j = 0 + 1;
		}

		// The 4096 flag becomes a Synthetic attribute only when the low 16 bits of the version are
		// below 49, or when bit 262144 is also set. The same test is repeated in write and
		// getSize.
		if ((access & 4096) != 0 && ((symbolTable.version & 65535) < 49 || (access & 262144) != 0)) {
			j++;
		}

		if ((access & 131072) != 0) {
			j++;
		}

		if (signatureIndex != 0) {
			j++;
		}

		if (runtimeVisibleAnnotations != null) {
			j++;
		}

		if (invisibleAnnotations != null) {
			j++;
		}

		if (runtimeVisibleTypeAnnotations != null) {
			j++;
		}

		if (runtimeInvisibleTypeAnnotations != null) {
			j++;
		}

		if (annotations != null) {
			j += annotations.getCount();
		}

		// The attribute count is written before the attributes themselves. It must equal the
		// number of entries emitted below, or a reader will misparse the bytes that follow.
		output.valueOf(j);
		if (constantValueIndex != 0) {
			output.valueOf(symbolTable.valueOf("ConstantValue"));
			// Length 2, followed by the two-byte constant-pool index.
			output.putInt(2).valueOf(constantValueIndex);
		}

		if ((access & 4096) != 0 && ((symbolTable.version & 65535) < 49 || (access & 262144) != 0)) {
			output.valueOf(symbolTable.valueOf("Synthetic")).putInt(0);
		}

		if ((access & 131072) != 0) {
			output.valueOf(symbolTable.valueOf("Deprecated")).putInt(0);
		}

		if (signatureIndex != 0) {
			output.valueOf(symbolTable.valueOf("Signature"));
			output.putInt(2).valueOf(signatureIndex);
		}

		if (runtimeVisibleAnnotations != null) {
			output.valueOf(symbolTable.valueOf("RuntimeVisibleAnnotations"));
			runtimeVisibleAnnotations.valueOf(output);
		}

		if (invisibleAnnotations != null) {
			output.valueOf(symbolTable.valueOf("RuntimeInvisibleAnnotations"));
			invisibleAnnotations.valueOf(output);
		}

		if (runtimeVisibleTypeAnnotations != null) {
			output.valueOf(symbolTable.valueOf("RuntimeVisibleTypeAnnotations"));
			runtimeVisibleTypeAnnotations.valueOf(output);
		}

		if (runtimeInvisibleTypeAnnotations != null) {
			output.valueOf(symbolTable.valueOf("RuntimeInvisibleTypeAnnotations"));
			runtimeInvisibleTypeAnnotations.valueOf(output);
		}

		if (annotations != null) {
			annotations.putAttributes(symbolTable, output);
		}
	}

	@Override
	public void addAttribute(isTextStyle attribute) {
		// Prepends the attribute, so the chain runs from the newest attribute to the oldest.
		attribute.nextAttribute = annotations;
		annotations = attribute;
	}

	int getSize() {
		// Starts at 8 bytes for the four two-byte header values that write emits: access, name,
		// descriptor and attribute count.
		int i = 8;
		if (constantValueIndex != 0) {
			// The result is discarded. The call is kept only for its effect on the symbol table.
			symbolTable.valueOf("ConstantValue");
			// ConstantValue and Signature take 8 bytes each: a name index, a four-byte length and
			// a two-byte index. Synthetic and Deprecated take 6 bytes because they have no body.
			i = 8 + 8;
		}

		if ((access & 4096) != 0 && ((symbolTable.version & 65535) < 49 || (access & 262144) != 0)) {
			symbolTable.valueOf("Synthetic");
			i += 6;
		}

		if ((access & 131072) != 0) {
			symbolTable.valueOf("Deprecated");
			i += 6;
		}

		if (signatureIndex != 0) {
			symbolTable.valueOf("Signature");
			i += 8;
		}

		if (runtimeVisibleAnnotations != null) {
			symbolTable.valueOf("RuntimeVisibleAnnotations");
			i += 8 + runtimeVisibleAnnotations.invoke();
		}

		if (invisibleAnnotations != null) {
			symbolTable.valueOf("RuntimeInvisibleAnnotations");
			i += 8 + invisibleAnnotations.invoke();
		}

		if (runtimeVisibleTypeAnnotations != null) {
			symbolTable.valueOf("RuntimeVisibleTypeAnnotations");
			i += 8 + runtimeVisibleTypeAnnotations.invoke();
		}

		if (runtimeInvisibleTypeAnnotations != null) {
			symbolTable.valueOf("RuntimeInvisibleTypeAnnotations");
			i += 8 + runtimeInvisibleTypeAnnotations.invoke();
		}

		if (annotations != null) {
			i += annotations.invoke(symbolTable);
		}

		return i;
	}

	@Override
	public findIndexBackward valueOf(int typeRef, FontRequestEmojiCompatConfig$FontRequestMetadataLoader typePath, String descriptor, boolean visible) {
		isEmojiStyle annotation = new isEmojiStyle();
		// Writes the type reference and type path first, then the descriptor index and a zero
		// count.
		check.invoke(typeRef, typePath, annotation);
		annotation.valueOf(symbolTable.valueOf(descriptor)).valueOf(0);
		// The last argument is the offset of the zero just written, which is the final two bytes
		// of the buffer.
		check annotationWriter = new check(symbolTable, true, annotation, annotation, annotation.length - 2);
		if (visible) {
			// The new writer becomes the head of the chain and links back to the previous head.
			annotationWriter.previousAnnotation = runtimeVisibleTypeAnnotations;
			runtimeVisibleTypeAnnotations = annotationWriter;
		} else {
			annotationWriter.previousAnnotation = runtimeInvisibleTypeAnnotations;
			runtimeInvisibleTypeAnnotations = annotationWriter;
		}

		return annotationWriter;
	}

	@Override
	public findIndexBackward valueOf(String descriptor, boolean visible) {
		isEmojiStyle annotation = new isEmojiStyle();
		annotation.valueOf(symbolTable.valueOf(descriptor)).valueOf(0);
		// Offset 2 points past the two-byte descriptor index to the zero count.
		check annotationWriter = new check(symbolTable, true, annotation, annotation, 2);
		if (visible) {
			annotationWriter.previousAnnotation = runtimeVisibleAnnotations;
			runtimeVisibleAnnotations = annotationWriter;
		} else {
			annotationWriter.previousAnnotation = invisibleAnnotations;
			invisibleAnnotations = annotationWriter;
		}

		return annotationWriter;
	}
}
