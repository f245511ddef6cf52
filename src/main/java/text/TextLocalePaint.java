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
        // Set before the Paint constructor runs, since it already calls setTextLocales.
        this.localeMode = localeMode;
        super(flags);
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
