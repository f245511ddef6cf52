/*
 * Reports to BI's NetworkBlocker that it is blocked when the families policy use case restricts
 * the current session user, and checks again on every call.
 */
package com.zenvitec.selberen.benefit.presentation

import com.zenvitec.bi.NetworkBlocker
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase

class BIFamiliesPolicyNetworkBlocker(
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : NetworkBlocker {
    override fun isBlocked(): Boolean {
        return isRestrictedByFamiliesPolicyUseCase()
    }
}
