/*
 * Holds a LongArray of dimensions, a serializable payload and a string type, with equals and
 * hashCode overridden so that two instances with matching dims contents compare equal.
 */
package com.app.dream11.mledge

import java.io.Serializable

data class RuntimeOutputOptions(val dims: LongArray, val data: Serializable, val type: String) : Serializable {
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (javaClass != other?.javaClass) return false

          other as RuntimeOutputOptions

          // Compares dims by content rather than by array reference, so equal shapes built
          // separately still match.
          if (!dims.contentEquals(other.dims)) return false
          if (data != other.data) return false
          if (type != other.type) return false

          return true
     }

     override fun hashCode(): Int {
          // Hashing dims by content keeps equal instances in the same hash bucket.
          var result = dims.contentHashCode()
          result = 31 * result + data.hashCode()
          result = 31 * result + type.hashCode()
          return result
     }
}
