package vast;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ParcelHelper {
    /**
     * Reads one parcelable using clazz's class loader, appends it, and returns the offset advanced
     * by step.
     */
    public static int readParcelableInto(Class clazz, Parcel parcel, ArrayList list, int offset, int step) {
        list.add(parcel.readParcelable(clazz.getClassLoader()));
        return offset + step;
    }

    /**
     * The size is written before any entry, so a reader knows how many follow.
     */
    public static Iterator writeListSize(Parcel parcel, List list) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static int checkedDecrement(int level) {
        if (level == 0) {
            // throw null raises a NullPointerException, so the result is never negative.
            throw null;
        }
        return level - 1;
    }

    public static final int[] ID_SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

    /**
     * copyPrefix(3) gives {1, 2, 3}. Any newSize above 30 makes arraycopy throw.
     */
    public static int[] copyPrefix(int newSize) {
        int[] result = new int[newSize];
        System.arraycopy(ID_SEQUENCE, 0, result, 0, newSize);
        return result;
    }

    /**
     * The hash of an enum kept as its ordinal (0 is null): the ordinal itself. hashOf and
     * enumHashCode are the same hash under the names other callers use.
     */
    public static int hashCodeOf(int ordinal) {
        return ordinal;
    }

    public static int hashOf(int ordinal) {
        return hashCodeOf(ordinal);
    }

    public static int enumHashCode(int ordinal) {
        return hashCodeOf(ordinal);
    }
}
