package ringbuffer;

import java.util.NoSuchElementException;

/**
 * Fixed-size first-in first-out buffer that RingBufferIterator walks: the elements run from head
 * up to tail, wrapping at capacity; full tells a full buffer from an empty one when head equals
 * tail. The static accessors are the iterator's way in.
 */
public final class RingBuffer {
    private final Object[] elements;
    private final int capacity;
    private int head;
    private int tail;
    private boolean full;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.elements = new Object[capacity];
    }

    static Object[] getElements(RingBuffer buffer) {
        return buffer.elements;
    }

    static int getCapacity(RingBuffer buffer) {
        return buffer.capacity;
    }

    static int getHead(RingBuffer buffer) {
        return buffer.head;
    }

    static int getTail(RingBuffer buffer) {
        return buffer.tail;
    }

    static void setTail(RingBuffer buffer, int tail) {
        buffer.tail = tail;
    }

    static boolean isFull(RingBuffer buffer) {
        return buffer.full;
    }

    /** After an element is taken out the buffer has room again. */
    static void onRemoved(RingBuffer buffer) {
        buffer.full = false;
    }

    static int nextIndex(RingBuffer buffer, int index) {
        index++;
        return index >= buffer.capacity ? 0 : index;
    }

    static int previousIndex(RingBuffer buffer, int index) {
        index--;
        return index < 0 ? buffer.capacity - 1 : index;
    }

    /** Takes out and returns the oldest element. */
    public Object remove() {
        if (head == tail && !full) {
            throw new NoSuchElementException("queue is empty");
        }
        Object element = elements[head];
        elements[head] = null;
        head = nextIndex(this, head);
        full = false;
        return element;
    }
}
