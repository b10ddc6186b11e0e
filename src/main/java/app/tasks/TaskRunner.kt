package app.tasks

/** Runs queued units of work; a posted runnable executes one [Task]. */
object TaskRunner {
    /** One unit of work. */
    fun interface Task {
        fun execute()
    }
}
