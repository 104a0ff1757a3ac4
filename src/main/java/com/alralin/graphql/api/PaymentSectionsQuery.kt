package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes every property against the field at the same index, so the output mirrors what invoke
     * reads; height and width go through the integer writer, the rest through the string writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
    }

    companion object {
      /**
       * Index order here is shared by marshaller and invoke: 0 __typename, 1 src, 2 height, 3
       * width, 4 type. The boolean argument marks whether the field may be null, and the integer
       * fields use a different factory from the string fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Fields are read by index in the same order as RESPONSE_FIELDS, so reordering that array
       * without updating these reads would map values onto the wrong properties.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        // The !! assumes __typename and src are always present, matching their non-optional field
        // definitions; a response missing either throws a NullPointerException here instead of
        // producing an Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        // Height and width are read with the integer reader and stay nullable, since their fields
        // are declared optional.
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }

    /**
     * Compares every property, including the nullable ones, so two artworks differing only in type
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      if (this.height != other.height) return false
      if (this.width != other.width) return false
      if (this.type != other.type) return false
      return true
    }

    /**
     * Combines fields with the usual multiplier of 31, using 0 for a null optional field, so two
     * instances that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Artwork(__typename=${__typename}, src=${src}, height=${height}, width=${width}, type=${type})"
  }

  /**
   * Carries only __typename and src, both required; unlike Artwork it has no size or type fields.
   */
  class Artwork2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Throws if either required field comes back null.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(
          __typename = __typename,
          src = src
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork2) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      return result
    }

    override fun toString(): String = "Artwork2(__typename=${__typename}, src=${src})"
  }

  /**
   * Same shape and rules as Artwork2, but kept as a separate type, so instances of the two never
   * compare equal.
   */
  class Artwork3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(
          __typename = __typename,
          src = src
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork3) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      return result
    }

    override fun toString(): String = "Artwork3(__typename=${__typename}, src=${src})"
  }

  /**
   * Same fields, order and nullability rules as Artwork; its RESPONSE_FIELDS must stay
   * index-aligned with its own marshaller and invoke.
   */
  class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads by the same indices as Artwork's reader; a missing __typename or src throws here.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork1) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      if (this.height != other.height) return false
      if (this.width != other.width) return false
      if (this.type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Artwork1(__typename=${__typename}, src=${src}, height=${height}, width=${width}, type=${type})"
  }

  companion object
}
