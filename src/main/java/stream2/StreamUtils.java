package stream2;

import com.google.common.io.ByteStreams;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/** Methods for working with streams. */
public abstract class StreamUtils {
    static {
        // Runs once when the class loads, before any method here is used.
        ByteStreams.nullOutputStream();
    }

    /**
     * Concatenates the chunks at the head of {@code chunks} into a single {@code byte[]} of
     * {@code chunkLength} bytes, removing the consumed elements from {@code chunks}. Returns an
     * empty array when {@code chunks} is empty.
     *
     * <p>This method should only be called when the chunks total to chunkLength bytes.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunks, int chunkLength) {
        // An empty deque yields an empty array even when chunkLength is positive.
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] current = chunks.remove();
        // A single chunk of exactly the right size is returned as is, with no copy.
        if (current.length == chunkLength) {
            return current;
        }
        int bytesRemaining = chunkLength - current.length;
        // copyOf truncates if the first chunk is longer than chunkLength; the zero padding is
        // overwritten below.
        byte[] result = java.util.Arrays.copyOf(current, chunkLength);
        int totalCopied = current.length;
        while (bytesRemaining > 0) {
            // Throws NoSuchElementException if the chunks hold fewer than chunkLength bytes.
            current = chunks.remove();
            int bytesToCopy = Math.min(bytesRemaining, current.length);
            System.arraycopy(
                    /* src= */ current, /* srcPos= */ 0, /* dst= */ result, totalCopied, bytesToCopy);
            bytesRemaining -= bytesToCopy;
            totalCopied += bytesToCopy;
        }
        return result;
    }

    /**
     * Reads all remaining bytes from an input stream.
     *
     */
    public static byte[] readFully(InputStream in) throws IOException {
        // highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128 bytes.
        final int initBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(/* initialCapacity= */ 20);
        int bufferSize = initBufferSize;
        int totalBytesRead = 0;

        // Upper bound on the total number of bytes collected into one array.
        int arraySizeLimit = Integer.MAX_VALUE - 8;

        while (totalBytesRead < arraySizeLimit) {
            // Caps the last buffer so the total never passes arraySizeLimit.
            int bytesToRead = Math.min(bufferSize, arraySizeLimit - totalBytesRead);
            byte[] buffer = new byte[bytesToRead];
            chunks.add(buffer);

            int bytesBufferedInChunk = 0;
            while (bytesBufferedInChunk < bytesToRead) {
                int bytesRead = in.read(buffer, bytesBufferedInChunk, bytesToRead - bytesBufferedInChunk);
                if (bytesRead == -1) {
                    // The last chunk may be only partly filled; totalBytesRead tells concatChunks
                    // where the real data ends.
                    return concatChunks(chunks, totalBytesRead);
                }
                bytesBufferedInChunk += bytesRead;
                totalBytesRead += bytesRead;
            }

            // Sizes grow 128, 512, 2048, 8192, then double. The long product cannot wrap before
            // conversion.
            bufferSize = Ints.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }

        // The loop ends only at the limit, so one extra byte read tells an exact fit from an
        // overflow.
        if (in.read() == -1) { // specifically not `< 0`
            return concatChunks(chunks, arraySizeLimit);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }
}
