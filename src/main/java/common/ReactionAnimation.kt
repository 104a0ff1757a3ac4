package common

/** How a reaction picker moves when it shows. */
sealed class ReactionAnimation {
    sealed class Transition : ReactionAnimation() {
        /** The row slides by its vertical offset from the first value to the second. */
        class Offset(val range: Pair<Int, Int>) : Transition()
    }
}
