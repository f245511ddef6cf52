/*
 * Walks a RingBuffer from its head index to its tail index, wrapping through the element array. It
 * can also remove the element last returned by next, shifting the later elements back one slot and
 * moving the tail back.
 */
package ringbuffer;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class RingBufferIterator implements Iterator, KMappedMarker {
    public final RingBuffer ringBuffer;
    public int head;
    public int last;
    /**
     * When the buffer is full, head and tail are the same index, so this flag lets hasNext report
     * the first element.
     */
    public boolean pendingFirst;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.ringBuffer = ringBuffer;
        this.head = RingBuffer.getHead(ringBuffer);
        // -1 means nothing can be removed until next is called; remove throws
        // IllegalStateException then.
        this.last = -1;
        this.pendingFirst = RingBuffer.isFull(ringBuffer);
    }

    @Override
    public final boolean hasNext() {
        return this.pendingFirst || this.head != RingBuffer.getTail(this.ringBuffer);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.pendingFirst = false;
            int index = this.head;
            this.last = index;
            RingBuffer ringBuffer = this.ringBuffer;
            this.head = RingBuffer.nextIndex(ringBuffer, index);
            return RingBuffer.getElements(ringBuffer)[this.last];
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        int lastIndex = this.last;
        if (lastIndex != -1) {
            RingBuffer ringBuffer = this.ringBuffer;
            // Removing the element at the head is left to the buffer's own remove.
            if (lastIndex == RingBuffer.getHead(ringBuffer)) {
                ringBuffer.remove();
                this.last = -1;
                return;
            }
            int index = this.last + 1;
            // Without wrap-around, one array copy closes the gap: with head 0, tail 3 and last 1,
            // slot 2 moves into slot 1.
            if (RingBuffer.getHead(ringBuffer) < this.last && index < RingBuffer.getTail(ringBuffer)) {
                System.arraycopy(RingBuffer.getElements(ringBuffer), index, RingBuffer.getElements(ringBuffer), this.last, RingBuffer.getTail(ringBuffer) - index);
            } else {
                while (index != RingBuffer.getTail(ringBuffer)) {
                    if (index >= RingBuffer.getCapacity(ringBuffer)) {
                        // wrap around: the first slot moves into the one before the end
                        Object[] elements = RingBuffer.getElements(ringBuffer);
                        index--;
                        elements[index] = RingBuffer.getElements(ringBuffer)[0];
                        index = 0;
                        continue;
                    }
                    RingBuffer.getElements(ringBuffer)[RingBuffer.previousIndex(ringBuffer, index)] = RingBuffer.getElements(ringBuffer)[index];
                    index = RingBuffer.nextIndex(ringBuffer, index);
                }
            }
            // The shift leaves the old tail slot as a duplicate, so the tail steps back and that
            // slot is cleared.
            this.last = -1;
            RingBuffer.setTail(ringBuffer, RingBuffer.previousIndex(ringBuffer, RingBuffer.getTail(ringBuffer)));
            RingBuffer.getElements(ringBuffer)[RingBuffer.getTail(ringBuffer)] = null;
            RingBuffer.onRemoved(ringBuffer);
            // The unread element after the removed one has moved back one slot, so head steps back
            // to return it next.
            this.head = RingBuffer.previousIndex(ringBuffer, this.head);
            return;
        }
        throw new IllegalStateException();
    }
}
