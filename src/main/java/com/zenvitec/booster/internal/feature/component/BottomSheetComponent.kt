/*
 * Holds the data that BottomSheetDialog renders: header texts, a GIF resource, a button label, and
 * items whose destination map drives navigation.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

data class BottomSheetComponent(
    val title: String,
    val label: String,
    val imageResourceId: Int,
    val buttonText: String,
    val items: List<Item>,
) : DialogComponent {
    data class Item(
        val title: String,
        val label: String,
        val iconUrl: String,
        val buttonText: String,
        val destinationMap: Map<String, String>,
    )
}
