package o

/** Whether the JVM runs this package's classes with assertions on (-ea), as kotlinx.coroutines' debug switch reads it. */
internal val ASSERTIONS_ENABLED: Boolean = InlineList::class.java.desiredAssertionStatus()
