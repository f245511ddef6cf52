package app.work

import androidx.work.Logger

/** The log tag of WorkManager's constraint-tracking worker. */
object ConstraintLogs {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
