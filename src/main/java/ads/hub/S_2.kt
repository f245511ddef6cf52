package ads.hub

/**
 * A session whose busy flag [g] is set while its task runs and cleared, under the lock [e], when
 * the task completes (MultiHandler's OnCompleteListener).
 */
class S_2 {
    @JvmField val e = Any()
    @JvmField var g = false
}
