/*
 * Holds a WorkManager-prefixed log tag for InputMerger messages, computed once.
 */
package app.tasks

import androidx.work.Logger as WorkLogger

abstract class InputMergerLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("InputMerger")
    }
}
