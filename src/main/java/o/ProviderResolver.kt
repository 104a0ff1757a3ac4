/*
 * Turns a Lookup into an Option; Deferred values additionally go through orElse with the
 * configured values.
 */
package o

class ProviderResolver (private val values: OptionAlternative) : (Lookup) -> Option<Any> {

    override fun invoke(p1: Lookup): Option<Any> = when(p1) {
        is Lookup.Found -> Option.toOption(p1.value)

        is Lookup.Deferred -> p1.value.let{
            Option.toOption(it).orElse(values)
        }
    }
}
