package app.future

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture

/** The future of a delegated worker's result, as ConstraintTrackingWorker forwards it. */
typealias ListenableResult = ListenableFuture<ListenableWorker.Result>
