/*
 * Animator listener tied either to a KotlinType or to an ActionBarContextView. finish and reset
 * cast to the view, and getType casts to KotlinType, so each works only with the matching
 * constructor. cancel sets a flag that makes later finish calls do nothing until reset clears it.
 */
package app.ui2

import androidx.appcompat.widget.ActionBarContextView
import animation.ViewAnimatorListener
import types.KotlinType

class ActionModeTransition : ViewAnimatorListener {

    private val type: Any
    private var mode: Int = 0
    private var finished: Boolean = false

    constructor(kotlinType: KotlinType, mode: Int, finished: Boolean) {
        this.type = kotlinType
        this.mode = mode
        this.finished = finished
    }

    /**
     * The mode stays 0 here.
     */
    constructor(actionBarContextView: ActionBarContextView) {
        this.type = actionBarContextView
        this.finished = false
    }

    override fun finish() {
        if (this.finished) {
            return
        }
        val actionBarContextView = type as ActionBarContextView
        actionBarContextView.f = null
        ActionBarContextView.b(actionBarContextView, this.mode)
    }

    override fun reset() {
        ActionBarContextView.a(this.type as ActionBarContextView)
        this.finished = false
    }

    override fun cancel() {
        this.finished = true
    }

    fun getType(): KotlinType {
        return this.type as KotlinType
    }
}
