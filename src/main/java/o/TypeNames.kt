/*
 * Names a reflected Type: an array class gives its component class name followed by "[]" repeated
 * dimensions() times, another class gives its name, and any other Type gives its toString().
 */
package o

import java.lang.reflect.Type

internal object TypeNames {
  operator fun invoke(type : Type) : String = type.describe()

  private fun Type.describe() : String =
    when(this) {
      is Class<*> ->
        if(isArray) {
          val state = resolve(this, Class<*>::getComponentType)

          componentClass(state).name + "[]".repeat(state.dimensions())
        } else {
          name
        }
      else -> toString()
    }
}
