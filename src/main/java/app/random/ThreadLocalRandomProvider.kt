/*
 * Supplies RandomProviderBase with the calling thread's ThreadLocalRandom, fetched again on every
 * read.
 */
package app.random

import platformrandom.RandomProviderBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProviderBase() {

    override val random: Random
        get() = ThreadLocalRandom.current()
}
