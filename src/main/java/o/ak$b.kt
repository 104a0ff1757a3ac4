package o

/**
 * The equality type class of [ak]: [invoke] answers whether the values it stands for are equal
 * (addExecutionProvider's b_ over the unwrapped type).
 */
interface `ak$b`<A> : ak<A> {
    operator fun invoke(): Boolean
}
