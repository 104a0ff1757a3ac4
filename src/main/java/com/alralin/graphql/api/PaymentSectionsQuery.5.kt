package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

	companion object

	/**
	 * Health1, Health2 and Health3 share the same six fields and wire layout; they differ only in
	 * the icon type (Icon2, Icon3, Icon5).
	 */
	class Health1 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon2?,
		val textColor: String,
		val backgroundColor: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// disablePayment may be null; it is written as-is, so null, true and false stay three
			// distinct states.
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			// A null icon passes a null marshaller, so the field is written as null rather than
			// skipped, which keeps it readable by invoke().
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		/**
		 * Compares every property, including the nested icon, so two instances equal only when all
		 * six fields match.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health1) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		/**
		 * Fields combine in the same order equals compares them, so equal instances always get
		 * equal hashes. Example: with every later hash 0, result is h(__typename) * 31^5.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			// disablePayment and icon are nullable, and Kotlin's hashCode on a null receiver gives
			// 0, so absent values still hash without throwing.
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		/**
		 * Lists fields in declaration order; a null disablePayment or icon prints as "null".
		 */
		override fun toString(): String = buildString {
			append("Health1(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			/**
			 * Index order here is the contract: marshaller() writes and invoke() reads by position
			 * 0..5, so reordering or inserting an entry means renumbering both. The fourth
			 * argument marks the field as optional; only disablePayment and icon pass true,
			 * matching the nullable properties.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			/**
			 * Every non-optional string is read with !!, so a response missing __typename,
			 * message, textColor or backgroundColor throws a NullPointerException here instead of
			 * building a half-filled Health1.
			 */
			operator fun invoke(reader: ResponseReader): Health1 = Health1(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader -> Icon2(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}

	/**
	 * Same layout and null rules as Health1; only the icon type is Icon3, so any change to the
	 * field list must be made in all three classes.
	 */
	class Health2 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon3?,
		val textColor: String,
		val backgroundColor: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health2) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		override fun toString(): String = buildString {
			append("Health2(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			/**
			 * Must stay index-aligned with marshaller() and invoke() below, exactly as in Health1.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): Health2 = Health2(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader -> Icon3(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}

	/**
	 * Same layout and null rules as Health1, with Icon5 as the icon type.
	 */
	class Health3 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon5?,
		val textColor: String,
		val backgroundColor: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health3) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		override fun toString(): String = buildString {
			append("Health3(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			/**
			 * Must stay index-aligned with marshaller() and invoke() below, exactly as in Health1.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): Health3 = Health3(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader -> Icon5(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}
}
