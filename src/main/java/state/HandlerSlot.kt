package state

import mediation.AdMediator
import mediation.AdapterBaseListener

/**
 * A mediator's one live adapter listener. Also spelled holder.AdapterProcessorHolder.
 */
class HandlerSlot(@JvmField val owner: AdMediator) {
    @JvmField
    var current: AdapterBaseListener? = null
}
