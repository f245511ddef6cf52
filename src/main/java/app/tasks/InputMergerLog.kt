package app.tasks

abstract class InputMergerLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("InputMerger")
    }
}
