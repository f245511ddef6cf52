package com.zenvitec.lib.covi.internal.domain.repository

/** Whether the video of an ad has played to its end, kept per videoAdKey while the process lives. */
interface PersistentVideoStatusRepository {
    fun isVideoEnded(videoAdKey: String): Boolean
    fun setVideoEnded(videoAdKey: String, ended: Boolean)
}

class PersistentVideoStatusInMemoryRepository : PersistentVideoStatusRepository {
    private val endedKeys = HashSet<String>()

    override fun isVideoEnded(videoAdKey: String) = videoAdKey in endedKeys

    override fun setVideoEnded(videoAdKey: String, ended: Boolean) {
        if (ended) endedKeys.add(videoAdKey) else endedKeys.remove(videoAdKey)
    }
}
