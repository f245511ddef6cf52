package text;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class TextLocalePaint extends Paint {
    public final int localeMode;

    /**
     * Mode 0 makes this paint drop every setTextLocales call.
     */
    public TextLocalePaint() {
        super();
        this.localeMode = 0;
    }

    public TextLocalePaint(int flags, int localeMode) {
        super(flags);
        // The Paint constructor already called setTextLocales while the mode was still 0, so a
        // non-zero mode applies the default locales it dropped.
        this.localeMode = localeMode;
        if (localeMode != 0) {
            super.setTextLocales(LocaleList.getAdjustedDefault());
        }
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.localeMode) {
            case 0:
                // Mode 0 ignores text locale changes.
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The locale mode stays 0, so later text locale changes are
     * ignored here too.
     */
    public TextLocalePaint(PorterDuff.Mode mode) {
        super(1);
        this.localeMode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }
}
