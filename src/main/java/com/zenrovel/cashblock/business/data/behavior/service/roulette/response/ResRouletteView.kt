/*
 * Parses a single roulette JSON object into result, using the same field mapping as the list
 * response: the ticket cost comes from the matching participateItems entry, and textColor is
 * prefixed with "#" when needed and parsed into a color int. result holds an empty RouletteData
 * until mapper has run, and each call replaces it.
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
import org.json.JSONObject

internal class ResRouletteView : BehaviorFactory() {
    /**
     * The private setter leaves mapper as the only writer.
     */
    var result: RouletteData = RouletteData()
        private set

    // amount of the ticket item among the participate items, 0 if absent
    private fun makeUseTicketAmount(participateItems: JSONArray?): Int {
        // A null array yields a cost of 0; otherwise the amount of the entry with the fixed itemID
        // is used, and stays 0 if no entry has it.
        return if (participateItems != null) {
            var amount = 0
            participateItems.until {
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
        JSONObject(responseValue).run {
            // For example, "3F51B5" becomes "#3F51B5", and an absent key yields "#212121".
            val textColor = this.toStringValue("textColor", "#212121").run {
                if (startsWith("#")) {
                    this
                } else {
                    "#$this"
                }
            }
            // The qualified this is needed because inside run the plain this is the JSONObject,
            // not the parser.
            this@ResRouletteView.result = RouletteData(
                rouletteID = this.toStringValue("rouletteID"),
                title = this.toStringValue("title"),
                displayTitle = this.toStringValue("displayTitle"),
                imageUrl = this.toStringValue("imageUrl"),
                iconUrl = this.toStringValue("iconUrl"),
                ticketConsumeCount = makeUseTicketAmount(this.toJSONArrayValue("participateItems")),
                textColor = try {
                    // Any exception from parseColor, e.g. for "#XYZ", falls back to the default
                    // color, so a bad color value does not abort parsing.
                    Color.parseColor(textColor)
                } catch (e: Exception) {
                    Color.parseColor("#212121")
                }
            )
        }
    }
}
