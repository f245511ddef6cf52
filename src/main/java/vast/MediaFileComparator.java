/*
 * Orders media files by how close their bitrate is to a target, and prefers files at or below the
 * target over any file above it.
 */
package vast;

import com.naver.ads.video.vast.raw.MediaFile;

import java.util.Comparator;

public final class MediaFileComparator implements Comparator {
    public final int targetBitrate;

    public MediaFileComparator(int targetBitrate) {
        this.targetBitrate = targetBitrate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int distance;
        int otherDistance;
        MediaFile mediaFile = (MediaFile) obj;
        MediaFile mediaFile2 = (MediaFile) obj2;
        int bitrate = ((com.naver.ads.internal.video.MediaFileImpl) mediaFile).getBitrate();
        int target = this.targetBitrate;
        // Bitrates above the target are penalised by 1000000.
        if (bitrate > target) {
            distance = (bitrate - target) + 1000000;
        } else {
            distance = target - bitrate;
        }
        int otherBitrate = ((com.naver.ads.internal.video.MediaFileImpl) mediaFile2).getBitrate();
        if (otherBitrate > target) {
            otherDistance = (otherBitrate - target) + 1000000;
        } else {
            otherDistance = target - otherBitrate;
        }
        // For example, with target 1000, a bitrate of 800 gives 200 and a bitrate of 1200 gives
        // 1000200. The result is negative, so the 800 file sorts first even though both files are
        // 200 away from the target.
        return distance - otherDistance;
    }
}
