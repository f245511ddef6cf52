/*
 * Wraps a WebViewAdRenderer as the content of an AdBase.
 */
package ad.render;

import java.util.regex.Pattern;

import app.replay.AdBase;

public final class HtmlAdWrapper extends AdBase {
    /**
     * [\s\S]+ lets the markup span lines, while the surrounding .* cannot cross a line break.
     */
    public static final Pattern HTML_PATTERN = Pattern.compile(".*<html[\\s\\S]+</html>.*");

    public final WebViewAdRenderer content;

    public HtmlAdWrapper(AdRequestBundle request, WebViewAdRenderer source) {
        super(request, 2);

        this.content = source;
    }

    public final AdBase getContent() {
        return this.content;
    }
}
