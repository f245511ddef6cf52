/*
 * Keeps per-campaign page states as one Gson-encoded JSON list in SharedPreferences under a single
 * key, rewritten in full on each change. Every public method first calls readCampaignPageStates,
 * which parses the list, drops entries older than six 30-day months and writes the pruned list
 * back. Each method then looks up entries by campaignId and, for updates, saves the whole list
 * again.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import android.content.SharedPreferences

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class LocalCampaignDataSource(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences,
) {
    companion object {
        private const val BOOSTER_CAMPAIGN_PAGE_STATE_LIST = "BOOSTER_CAMPAIGN_PAGE_STATE_LIST"
        /**
         * 6*30*24*60*60 = 15,552,000 seconds, times 1000L gives 15,552,000,000 ms; the L makes the
         * product a Long.
         */
        private const val SIX_MONTHS_IN_MILLISECONDS = 6 * 30 * 24 * 60 * 60 * 1000L
    }

    /**
     * Returns a fresh mutable list: empty when the stored string is empty, otherwise the parsed
     * list after expiry pruning.
     */
    private fun readCampaignPageStates(): MutableList<CampaignPageState> {
        val savedString =
            sharedPreferences.getString(
                BOOSTER_CAMPAIGN_PAGE_STATE_LIST,
                SharedPreferenceHelper.defaultString,
            ) as String
        return if (savedString.isEmpty()) {
            mutableListOf()
        } else {
            // The TypeToken subclass keeps the generic element type at runtime so Gson builds
            // CampaignPageState objects.
            val type: Type = object : TypeToken<List<CampaignPageState>>() {}.type
            val campaignPageStates: List<CampaignPageState> = gson.fromJson(savedString, type)
            removeExpiredPageStates(campaignPageStates)
        }
    }

    fun fetchCampaignPageState(campaignId: String): CampaignPageState? {
        val campaignPageStates: MutableList<CampaignPageState> = readCampaignPageStates()
        return campaignPageStates.firstOrNull { it.campaignId == campaignId }
    }

    /**
     * Rebuilds the stored list from the given campaigns alone: each keeps its earlier
     * isUserEntered flag or gets false, stored entries for absent campaigns are dropped, and
     * repeated ids give repeated entries.
     */
    fun updateCampaignPageState(campaigns: List<Campaign>) {
        val campaignPageStates: MutableList<CampaignPageState> = readCampaignPageStates()
        savePageStates(
            campaigns.map { campaign ->
                CampaignPageState(
                    campaignId = campaign.id,
                    isUserEntered =
                        campaignPageStates.firstOrNull { it.campaignId == campaign.id }?.isUserEntered
                            ?: false,
                )
            },
        )
    }

    /**
     * Adds a not-entered entry only when the campaign has none; an existing entry is left
     * untouched.
     */
    fun updateCampaignPageState(campaign: Campaign) {
        val campaignPageStates: MutableList<CampaignPageState> = readCampaignPageStates()
        val campaignPageState =
            campaignPageStates.firstOrNull { it.campaignId == campaign.id }
        if (campaignPageState == null) {
            savePageStates(
                campaignPageStates.toMutableList().apply {
                    add(CampaignPageState(campaignId = campaign.id, isUserEntered = false))
                },
            )
        }
    }

    /**
     * Removes the first entry with the same campaignId and appends the given state, so an updated
     * campaign moves to the list's tail.
     */
    fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        val campaignPageStates: MutableList<CampaignPageState> = readCampaignPageStates()
        val currentCampaignPageState =
            campaignPageStates.firstOrNull { it.campaignId == campaignPageState.campaignId }
        if (currentCampaignPageState != null) {
            campaignPageStates.remove(currentCampaignPageState)
        }
        campaignPageStates.add(campaignPageState)
        savePageStates(campaignPageStates)
    }

    private fun removeExpiredPageStates(
        campaignPageStates: List<CampaignPageState>,
    ): MutableList<CampaignPageState> {
        val filteredPageStates =
            campaignPageStates
                .filter {
                    // Keeps entries updated strictly within the window: with now at 20,000,000,000
                    // ms the cutoff is 4,448,000,000, so updatedAt 4,448,000,000 is dropped and
                    // 4,448,000,001 kept.
                    it.updatedAt > System.currentTimeMillis() - (SIX_MONTHS_IN_MILLISECONDS)
                }
        // The pruned list is written back on every read, even when nothing expired.
        SharedPreferenceHelper.set(
            sharedPreferences,
            BOOSTER_CAMPAIGN_PAGE_STATE_LIST,
            gson.toJson(filteredPageStates),
        )

        return filteredPageStates.toMutableList()
    }

    private fun savePageStates(campaignPageStates: List<CampaignPageState>) {
        SharedPreferenceHelper.set(
            sharedPreferences,
            BOOSTER_CAMPAIGN_PAGE_STATE_LIST,
            gson.toJson(campaignPageStates),
        )
    }
}
