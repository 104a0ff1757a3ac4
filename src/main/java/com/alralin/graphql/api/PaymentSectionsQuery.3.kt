package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import dev.drewhamilton.poko.Poko
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part 4 of 9 of the PaymentSectionsQuery class: the AsUPIDetails and
// AsWalletDetails types. The listed members belong to other parts of the class
// and are used here:
//   class Artwork2
//   class Artwork3
//   class Health1
//   class Health2
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  /**
   * One concrete shape of a payment entry, picked by __typename; it shares name, code, artwork,
   * errorMessage, isAvailable, promotionText and health with AsWalletDetails but adds appName and
   * vpa.
   */
  @Poko
  class AsUPIDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork3?,
    val appName: String?,
    val vpa: String?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health2?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Indexes 0 to 9 must line up with RESPONSE_FIELDS; reordering that array without
        // reordering these writes would put values under the wrong keys.
        val `$fields` = RESPONSE_FIELDS
        it.writeString(`$fields`[0], __typename)
        it.writeString(`$fields`[1], name)
        it.writeString(`$fields`[2], code)
        // A null artwork writes a null object for index 3, which RESPONSE_FIELDS marks as
        // optional.
        it.writeObject(`$fields`[3], artwork?.marshaller())
        it.writeString(`$fields`[4], appName)
        it.writeString(`$fields`[5], vpa)
        it.writeString(`$fields`[6], errorMessage)
        it.writeBoolean(`$fields`[7], isAvailable)
        it.writeString(`$fields`[8], promotionText)
        it.writeObject(`$fields`[9], health?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument marks whether the field may be null; only __typename, name and code
       * are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("appName", "appName", null, true, null),
          ResponseField.forString("vpa", "vpa", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Fields are read in the same order they are declared in RESPONSE_FIELDS, matching the
       * marshaller, so a parsed object written back yields the same keys.
       */
      operator fun invoke(reader: ResponseReader): AsUPIDetails {
        val `$fields` = RESPONSE_FIELDS
        // The first three fields are declared non-nullable in RESPONSE_FIELDS, so a null here
        // throws NullPointerException instead of building a partial AsUPIDetails.
        val __typename = reader.readString(`$fields`[0])!!
        val name = reader.readString(`$fields`[1])!!
        val code = reader.readString(`$fields`[2])!!
        // Artwork3 is optional, so a missing or null object leaves artwork null rather than
        // failing the whole read.
        val artwork = reader.readObject<Artwork3>(`$fields`[3]) { reader ->
          Artwork3(reader)
        }
        val appName = reader.readString(`$fields`[4])
        val vpa = reader.readString(`$fields`[5])
        val errorMessage = reader.readString(`$fields`[6])
        // readBoolean returns a nullable value here; null means the field was absent or null,
        // which is distinct from false.
        val isAvailable = reader.readBoolean(`$fields`[7])
        val promotionText = reader.readString(`$fields`[8])
        val health = reader.readObject<Health2>(`$fields`[9]) { reader ->
          Health2(reader)
        }
        return AsUPIDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            appName = appName,
            vpa = vpa,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
            )
      }
    }
  }

  /**
   * Wallet shape of a payment entry; indexes 4 and 5 hold isLinkable and isRechargeable, where
   * AsUPIDetails keeps appName and vpa.
   */
  @Poko
  class AsWalletDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork2?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health1?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Indexes must track RESPONSE_FIELDS below, including the Boolean writes at 4 and 5 that
        // differ from AsUPIDetails.
        val `$fields` = RESPONSE_FIELDS
        it.writeString(`$fields`[0], __typename)
        it.writeString(`$fields`[1], name)
        it.writeString(`$fields`[2], code)
        it.writeObject(`$fields`[3], artwork?.marshaller())
        it.writeBoolean(`$fields`[4], isLinkable)
        it.writeBoolean(`$fields`[5], isRechargeable)
        it.writeString(`$fields`[6], errorMessage)
        it.writeBoolean(`$fields`[7], isAvailable)
        it.writeString(`$fields`[8], promotionText)
        it.writeObject(`$fields`[9], health?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
          ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsWalletDetails {
        val `$fields` = RESPONSE_FIELDS
        // Throws NullPointerException if any of the three required fields comes back null.
        val __typename = reader.readString(`$fields`[0])!!
        val name = reader.readString(`$fields`[1])!!
        val code = reader.readString(`$fields`[2])!!
        // Uses Artwork2 and, below, Health1, not the Artwork3 and Health2 used by AsUPIDetails.
        val artwork = reader.readObject<Artwork2>(`$fields`[3]) { reader ->
          Artwork2(reader)
        }
        val isLinkable = reader.readBoolean(`$fields`[4])
        val isRechargeable = reader.readBoolean(`$fields`[5])
        val errorMessage = reader.readString(`$fields`[6])
        val isAvailable = reader.readBoolean(`$fields`[7])
        val promotionText = reader.readString(`$fields`[8])
        val health = reader.readObject<Health1>(`$fields`[9]) { reader ->
          Health1(reader)
        }
        return AsWalletDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            isLinkable = isLinkable,
            isRechargeable = isRechargeable,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
            )
      }
    }
  }

  companion object
}
