/*
 * Immutable pair of a string and a boolean.
 */
package com.pridalio.android.paycologin.util;

public final class TextFlag {
    public final String text;
    public final boolean flag;
    public TextFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
    /**
     * Same pair with the arguments swapped; delegates to the other constructor.
     */
    public TextFlag(boolean flag, String text) {
        this(text, flag);
    }

}
