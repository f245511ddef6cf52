/*
 * Supplies coroutine dispatchers to a component container. Each of the four shared companion
 * instances is bound to one executor qualifier by its kind number. create looks up the executor
 * registered under that qualifier and the Executor type, then adapts it with
 * asCoroutineDispatcher. Kinds 0, 1 and 2 pick the blocking, lightweight and background executors,
 * and every other kind falls to the UI-thread executor.
 */
package component

import com.google.firebase.annotations.concurrent.Background as BackgroundExecutorQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutorQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutorQualifier
import com.google.firebase.annotations.concurrent.UiThread as UiExecutorQualifier

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified as QualifiedType

import kotlinx.coroutines.asCoroutineDispatcher

import java.util.concurrent.Executor

/**
 * kind is fixed at construction and only read in create; the companion instances use 0 through 3.
 */
class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {

    /**
     * Each call resolves the executor for its qualifier and wraps it in a new coroutine dispatcher.
     */
    override fun create(container: ComponentContainer): Any {
        when (kind) {
            0 -> {
                // A null or non-Executor result from the container makes the cast throw rather
                // than return a dispatcher.
                val executor = container.get(QualifiedType(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.get(QualifiedType(LightweightExecutorQualifier::class.java, Executor::class.java)) as Executor
                return executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.get(QualifiedType(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor
                return executor.asCoroutineDispatcher()
            }
            else -> {
                // Any kind other than 0, 1 or 2, negatives included, resolves the UI-thread
                // executor, so UI's value 3 is never checked explicitly.
                val executor = container.get(QualifiedType(UiExecutorQualifier::class.java, Executor::class.java)) as Executor
                return executor.asCoroutineDispatcher()
            }
        }
    }

    companion object {
        /**
         * The companion instances are listed out of kind order; only the number passed to the
         * constructor picks the executor.
         */
        @JvmField
        val BACKGROUND = ExecutorFactory(2)

        @JvmField
        val BLOCKING = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorFactory(1)

        @JvmField
        val UI = ExecutorFactory(3)
    }
}
