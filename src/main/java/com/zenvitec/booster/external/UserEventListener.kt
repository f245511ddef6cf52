/*
 * A callback through which the host receives tracked user actions as UserEvent values.
 */
package com.zenvitec.booster.external

interface UserEventListener {
    fun onUserEvent(userEvent: UserEvent)
}
