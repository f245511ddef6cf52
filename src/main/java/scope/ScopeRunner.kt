package scope

import actions.ScopedAction

/** Runs a scoped suspending action and gives back its result (AdCodecUtils.runScoped hands its actions here). */
fun interface ScopeRunner {
    suspend fun execute(action: ScopedAction): Any?
}
