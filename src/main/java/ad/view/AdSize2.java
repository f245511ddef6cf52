/*
 * A mutable width and height pair whose toString prints 320 by 50 as "320x50".
 */
package ad.view;

import java.io.Serializable;

public final class AdSize2 implements Serializable {

    public int width;
    public int height;

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
