/*
 * Adapts char arrays to the generic primitive-array codec. Each override casts its untyped Object
 * argument to char[] or CharArrayBuilder and delegates to a static or protected helper. The
 * helpers read or write one char element at a time against the descriptor built from the char
 * element codec.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CharArrayCodec extends PrimitiveArrayCodec {

  protected static int size(char[] array) {
    Intrinsics.checkNotNullParameter(array, "<this>");
    return array.length;
  }

  protected static CharArrayBuilder newBuilder(char[] array) {
    Intrinsics.checkNotNullParameter(array, "<this>");
    return new CharArrayBuilder(array);
  }

  protected void decodeInto(ArrayDecoder decoder, int i,
      CharArrayBuilder builder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Intrinsics.checkNotNullParameter(builder, "builder");
    // Appends the decoded char rather than storing it at index i, so elements must be read in
    // ascending order to keep their positions.
    builder.append(decoder.decodeCharElement(getDescriptor(), i));
  }

  /**
   * Writes only the first i elements, so i must not exceed content.length; an i of 0 writes
   * nothing.
   */
  protected void encodeInto(ArrayEncoder encoder, char[] content, int i) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(content, "content");
    for (int index = 0; index < i; index++) {
      encoder.encodeCharElement(getDescriptor(), index, content[index]);
    }
  }

  protected static char[] empty() {
    return new char[0];
  }

  /**
   * Single shared instance; the constructor is private.
   */
  public static final CharArrayCodec INSTANCE = new CharArrayCodec();

  private CharArrayCodec() {
    super(BuiltinCodecs.elementCodec(
        CharCompanion.INSTANCE));
  }

  @Override
  public int collectionSize(Object obj) {
    return size((char[]) obj);
  }

  @Override
  public Object toBuilder(Object obj) {
    return newBuilder((char[]) obj);
  }

  @Override
  public void readElement(ArrayDecoder arrayDecoder, int i, Object obj, boolean checkIndex) {
    decodeInto(arrayDecoder, i, (CharArrayBuilder) obj);
  }

  @Override
  public Object createEmpty() {
    return empty();
  }

  @Override
  public void writeContent(ArrayEncoder arrayEncoder, Object obj, int i) {
    encodeInto(arrayEncoder, (char[]) obj, i);
  }
}
