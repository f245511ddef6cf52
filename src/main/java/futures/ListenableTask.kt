package futures

import app.tasks.TaskSource

/** The task PlayerWrapper.createTask gives for its [source]. */
class ListenableTask(@JvmField val source: TaskSource)
