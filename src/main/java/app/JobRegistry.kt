package app

/** The process's job queue for the session's background jobs: a set of three, primary or extended. */
class JobRegistry private constructor() {
    private val jobQueue = JobQueue()

    fun getJobQueue(): JobQueue = jobQueue

    /** Jobs wait in the order enqueued until start() hands them on. */
    class JobQueue {
        private val pending = mutableListOf<String>()
        private val started = mutableListOf<String>()

        fun enqueuePrimaryJob() { pending.add("primary") }

        fun enqueueSecondaryJob() { pending.add("secondary") }

        fun enqueueTertiaryJob() { pending.add("tertiary") }

        fun enqueueExtendedPrimaryJob() { pending.add("extended_primary") }

        fun enqueueExtendedSecondaryJob() { pending.add("extended_secondary") }

        fun enqueueExtendedTertiaryJob() { pending.add("extended_tertiary") }

        fun start() {
            started.addAll(pending)
            pending.clear()
        }

        fun getStartedJobs(): List<String> = started.toList()
    }

    companion object {
        private val instance = JobRegistry()

        @JvmStatic
        fun getInstance(): JobRegistry = instance
    }
}
