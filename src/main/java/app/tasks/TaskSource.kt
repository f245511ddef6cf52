package app.tasks

/** The source of PlayerWrapper kind 4's task; kind picks its role, as the tree's hubs do. */
class TaskSource(@JvmField val owner: Any?, @JvmField val kind: Int)
