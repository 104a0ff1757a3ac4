/*
 * Models a GraphQL payment-options result as nested immutable data classes and converts them to
 * and from Apollo's response format. Each class keeps an ordered RESPONSE_FIELDS array in its
 * companion. Its invoke operator reads those fields by index through a ResponseReader and descends
 * into child classes through readObject. Its marshaller writes the same fields back in the same
 * order. Parsing runs top-down: Payment_options builds Wallet, Otc and Bill_q_r, Wallet builds
 * Logo_images, and Logo_images builds Icon.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Data is given as both the raw and the wrapped type argument, so parsed data is exposed without a
 * conversion step.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  data class Data(val payment_options: Payment_options) : Operation.Data

  data class Payment_options(val __typename: String, val wallet: Wallet, val otc: Otc, val bill_q_r: Bill_q_r) {
    companion object {
      /**
       * Positions in this array are load-bearing: invoke and marshaller address entries as
       * RESPONSE_FIELDS[0] to [3], so inserting or reordering an entry here shifts every read and
       * write. Each field uses the same name as key and response name, with no arguments or
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("wallet", "wallet", null, true, null),
          ResponseField.forObject("otc", "otc", null, true, null),
          ResponseField.forObject("bill_q_r", "bill_q_r", null, true, null)
      )

      /**
       * Fields are read in array order, and each step builds one constructor argument.
       */
      operator fun invoke(reader: ResponseReader): Payment_options {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda's reader parameter shadows the outer one and is the reader handed in for the
        // nested wallet object, which Wallet.invoke consumes.
        val wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[1]) { reader ->
          Wallet.invoke(reader)
        }!!
        // If otc is null in the response, the !! after this call throws a NullPointerException and
        // the whole Payment_options parse fails. The same holds for wallet and bill_q_r.
        val otc = reader.readObject<Otc>(RESPONSE_FIELDS[2]) { reader ->
          Otc.invoke(reader)
        }!!
        val bill_q_r = reader.readObject<Bill_q_r>(RESPONSE_FIELDS[3]) { reader ->
          Bill_q_r.invoke(reader)
        }!!
        return Payment_options(__typename, wallet, otc, bill_q_r)
      }
    }

    /**
     * The returned marshaller captures this instance and writes nothing until a caller invokes it
     * with a writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Like writeString above, this call passes the ResponseField. The nested marshaller
        // writes its own fields.
        writer.writeObject(RESPONSE_FIELDS[1], this.wallet.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this.otc.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this.bill_q_r.marshaller())
      }
    }
  }

  data class Wallet(val __typename: String, val logo_images: Logo_images, val payment_platform: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("logo_images", "logo_images", null, false, null),
          ResponseField.forString("payment_platform", "payment_platform", null, false, null)
      )

      /**
       * All three Wallet fields are forced with !!, so a missing logo_images or payment_platform
       * aborts the parse.
       */
      operator fun invoke(reader: ResponseReader): Wallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Delegates one level down. Logo_images in turn reads Icon, so a Wallet parse walks three
        // nested objects.
        val logo_images = reader.readObject<Logo_images>(RESPONSE_FIELDS[1]) { reader ->
          Logo_images.invoke(reader)
        }!!
        val payment_platform = reader.readString(RESPONSE_FIELDS[2])!!
        return Wallet(__typename, logo_images, payment_platform)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Nested marshallers mirror the read path, so the written tree has the same shape that
        // invoke consumed.
        writer.writeObject(RESPONSE_FIELDS[1], this.logo_images.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], payment_platform)
      }
    }
  }

  data class Logo_images(val __typename: String, val icon: Icon) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("icon", "icon", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Logo_images {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[1]) { reader ->
          Icon.invoke(reader)
        }!!
        return Logo_images(__typename, icon)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.icon.marshaller())
      }
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Only __typename and src are forced with !!. Height, width and type stay null when absent,
       * so a response carrying just __typename and src yields Icon(typename, src, null, null,
       * null).
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(__typename, src, height, width, type)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        // Height and width are passed as nullable Ints, so an absent dimension is written back as
        // null rather than as a default number.
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }
  }

  data class Otc(val __typename: String, val payment_platform: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("payment_platform", "payment_platform", null, false, null)
      )

      /**
       * Otc carries only two strings, and either one missing throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Otc {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val payment_platform = reader.readString(RESPONSE_FIELDS[1])!!
        return Otc(__typename, payment_platform)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], payment_platform)
      }
    }
  }

  data class Bill_q_r(val __typename: String, val payment_platform: String, val description: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("payment_platform", "payment_platform", null, false, null),
          ResponseField.forString("description", "description", null, false, null)
      )

      /**
       * The three reads must follow the RESPONSE_FIELDS order, and each string is required.
       */
      operator fun invoke(reader: ResponseReader): Bill_q_r {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val payment_platform = reader.readString(RESPONSE_FIELDS[1])!!
        val description = reader.readString(RESPONSE_FIELDS[2])!!
        return Bill_q_r(__typename, payment_platform, description)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      // Writes follow the read order, so the output of one marshaller can be parsed again by
      // invoke.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], payment_platform)
        writer.writeString(RESPONSE_FIELDS[2], description)
      }
    }
  }

  /**
   * Builder holds no state, and each build() call returns a new PaymentSectionsQuery.
   */
  class Builder() {
    fun build(): PaymentSectionsQuery = PaymentSectionsQuery()
  }
}
