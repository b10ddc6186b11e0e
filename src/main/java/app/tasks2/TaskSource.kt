package app.tasks2

/** The source of the empty task that [TaskRunnable] type 0 stands for. */
interface TaskSource
