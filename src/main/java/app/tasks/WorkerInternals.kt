package app.tasks

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CompletableJob

// WorkManager 2.9.1 keeps these fields of CoroutineWorker and ConstraintTrackingWorker private or
// internal; DispatchTask (kinds 0, 11) and DispatchRunnable (kind 2) copy the library's own lambdas
// that read them, so they are read here by their names in the library.
private fun Any.workerField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
val CoroutineWorker.f get() = workerField(CoroutineWorker::class.java, "future").get(this) as SettableFuture<ListenableWorker.Result>
val CoroutineWorker.e get() = workerField(CoroutineWorker::class.java, "job").get(this) as CompletableJob

val ConstraintTrackingWorker.e get() = workerField(ConstraintTrackingWorker::class.java, "workerParameters").get(this) as WorkerParameters
val ConstraintTrackingWorker.f: Any get() = workerField(ConstraintTrackingWorker::class.java, "lock").get(this)
val ConstraintTrackingWorker.g get() = workerField(ConstraintTrackingWorker::class.java, "areConstraintsUnmet").getBoolean(this)
@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.h get() = workerField(ConstraintTrackingWorker::class.java, "future").get(this) as SettableFuture<ListenableWorker.Result>
var ConstraintTrackingWorker.i: ListenableWorker?
    get() = delegate
    set(value) = workerField(ConstraintTrackingWorker::class.java, "delegate").set(this, value)
