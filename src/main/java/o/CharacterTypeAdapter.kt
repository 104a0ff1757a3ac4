/*
 * Serializes a Char through the encoder's and decoder's char primitives.
 */
package o

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CharacterTypeAdapter : KSerializer<Char> {

  /**
   * Reuses the built-in Char serializer's descriptor, so formats treat the value as an ordinary
   * char primitive.
   */
  override val descriptor: SerialDescriptor = Char.serializer().descriptor

  override fun serialize(encoder: Encoder, value: Char) {
    encoder.encodeChar(value)
  }

  override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()
}
