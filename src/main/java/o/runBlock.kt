package o

/** Runs the block on a background thread (o.BlockRunner), as the presenters track their events. */
fun runBlock(block: () -> Unit) = BlockRunner.runBlock(block)
