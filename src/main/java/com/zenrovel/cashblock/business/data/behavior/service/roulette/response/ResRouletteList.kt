/*
 * Turns a JSON array response into a list of RouletteData. mapper reads each item's ids, titles
 * and image links, takes the ticket cost from its participateItems through makeUseTicketAmount,
 * and turns textColor into an Android color int. Entries are appended to result in the order until
 * hands them over, so result should be read after mapper.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import android.graphics.Color
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray

internal class ResRouletteList : BehaviorFactory() {

    val result = mutableListOf<RouletteData>()

    // amount of the ticket item among the participate items, 0 if absent
    private fun makeUseTicketAmount(participateItems: JSONArray?): Int {
        // A missing participateItems array yields 0 without scanning anything.
        return if (participateItems != null) {
            var amount = 0
            participateItems.until {
                // Only the entry whose itemID equals this fixed ID counts; other items leave
                // amount untouched, so an array without that entry also yields 0.
                if (it.toStringValue("itemID") == "2cb21818f26346fbb86173ae6b39bd14") {
                    amount = it.toIntValue("amount")
                    return@until
                }
            }
            amount
        } else {
            0
        }
    }

    override fun mapper(responseValue: String) {
        val items = JSONArray(responseValue)
        items.until {
            // An absent textColor falls back to "#212121"; a value without the leading hash gets
            // one, e.g. "FF5722" becomes "#FF5722", while "#FF5722" is kept as is.
            val textColor = it.toStringValue("textColor", "#212121").run {
                if (startsWith("#")) {
                    this
                } else {
                    "#$this"
                }
            }
            result.add(
                RouletteData(
                    rouletteID = it.toStringValue("rouletteID"),
                    title = it.toStringValue("title"),
                    displayTitle = it.toStringValue("displayTitle"),
                    imageUrl = it.toStringValue("imageUrl"),
                    iconUrl = it.toStringValue("iconUrl"),
                    ticketConsumeCount = this.makeUseTicketAmount(it.toJSONArrayValue("participateItems")),
                    textColor = try {
                        // parseColor throws on text it cannot read, such as "#12G", and the catch
                        // then uses the default color, so one bad color does not abort the whole
                        // list.
                        Color.parseColor(textColor)
                    } catch (e: Exception) {
                        Color.parseColor("#212121")
                    }
                )
            )
        }
    }
}
