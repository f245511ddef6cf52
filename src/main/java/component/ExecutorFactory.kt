package component

import annotations.BackgroundExecutorQualifier
import annotations.BlockingExecutorQualifier
import annotations.LightweightExecutorQualifier
import annotations.UiExecutorQualifier

import di.ComponentContainer
import di.ComponentFactory
import di.QualifiedType

import dispatch.ExecutorWrapper

import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory {

    /**
     * Each call resolves the executor for its qualifier and wraps it in a new ExecutorWrapper.
     */
    override fun create(container: ComponentContainer): Any {
        when (kind) {
            0 -> {
                val executor = container.get(QualifiedType(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorWrapper(executor)
            }
            1 -> {
                val executor = container.get(QualifiedType(LightweightExecutorQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorWrapper(executor)
            }
            2 -> {
                val executor = container.get(QualifiedType(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorWrapper(executor)
            }
            else -> {
                val executor = container.get(QualifiedType(UiExecutorQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorWrapper(executor)
            }
        }
    }

    /**
     * These shared instances cover all four kinds, so callers need not build new factories.
     */
    companion object {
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
