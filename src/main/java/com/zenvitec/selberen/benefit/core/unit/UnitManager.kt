package com.zenvitec.selberen.benefit.core.unit

import com.zenvitec.selberen.benefit.core.unit.model.BenefitSettings

/** Each unit's feed settings; the app configures none, so every unit has the defaults (no banners). */
class UnitManager {
    fun getBenefitSettings(unitId: String): BenefitSettings = BenefitSettings()
}
