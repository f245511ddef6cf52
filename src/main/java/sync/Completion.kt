package sync

import java.util.concurrent.CountDownLatch

/** Lets a waiting thread go on once the work it waits for signals. */
class Completion(private val latch: CountDownLatch) {
    fun signal() {
        latch.countDown()
    }
}
