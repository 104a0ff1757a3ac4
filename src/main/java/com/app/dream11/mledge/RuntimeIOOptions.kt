/*
 * Holds a LongArray of dimensions, a serializable payload and an integer type code, with equals
 * and hashCode overridden so that two instances with matching dims contents compare equal.
 */
package com.app.dream11.mledge

import java.io.Serializable

data class RuntimeIOOptions(val dims: LongArray, val data: Serializable, val type: Int) : Serializable {
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (javaClass != other?.javaClass) return false

          other as RuntimeIOOptions

          // Arrays otherwise compare by reference, so dims is checked element by element:
          // longArrayOf(1, 3) matches a separate longArrayOf(1, 3).
          if (!dims.contentEquals(other.dims)) return false
          if (data != other.data) return false
          if (type != other.type) return false

          return true
     }

     override fun hashCode(): Int {
          // contentHashCode keeps hashing consistent with the content-based equals.
          var result = dims.contentHashCode()
          result = 31 * result + data.hashCode()
          result = 31 * result + type
          return result
     }
}
