/*
 * Domain model of a gifticon whose natural order ranks items by state (Published, Idle, Used,
 * Expired, Canceled) and breaks ties by date text.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

data class Gifticon(
    val id: String,
    val tagText: String,
    val title: String,
    val date: String,
    val state: State,
) : Comparable<Gifticon> {
    sealed class State {
        object Idle : State()
        data class Published(val imageUrl: String) : State()
        object Expired : State()
        object Used : State()
        object Canceled : State()
    }

    /**
     * For example, a Published item (index 0) sorts before an Expired one (index 3), giving a
     * negative result; items in equal states fall back to comparing date strings character by
     * character.
     */
    override fun compareTo(other: Gifticon): Int {
        val stateComparison = compareStates(state, other.state)
        if (stateComparison != 0) return stateComparison
        return date.compareTo(other.date)
    }

    private fun compareStates(s1: State, s2: State): Int {
        // States are ranked by their position in this list, matched by class
        val stateOrder =
            listOf(
                State.Published(""),
                State.Idle,
                State.Used,
                State.Expired,
                State.Canceled,
            )
        // Matching by class ignores the imageUrl of Published, so any two Published items share
        // rank 0.
        val index1 = stateOrder.indexOfFirst { it::class == s1::class }
        val index2 = stateOrder.indexOfFirst { it::class == s2::class }
        return index1.compareTo(index2)
    }
}
