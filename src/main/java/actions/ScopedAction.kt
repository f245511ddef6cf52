package actions

import kotlin.coroutines.Continuation

/** A suspending action (receiver, continuation) with the continuation it resumes, as a ScopeRunner takes it. */
class ScopedAction(
    val action: Function2<Any?, Continuation<Any?>, Any?>,
    val completion: Continuation<Any?>?,
)
