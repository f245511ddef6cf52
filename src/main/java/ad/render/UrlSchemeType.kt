package ad.render

/**
 * The URL schemes that an ad web view tells apart: the page's script calls (ajs, dvt, mde,
 * NmWebView), the click scheme the page may load itself, and http for everything else.
 */
enum class UrlSchemeType(val scriptInterfaceName: String) {
    ajs("ajs"),
    dvt("dvt"),
    mde("mde"),
    NmWebView("nmwebview"),
    click("click"),
    http("http"),
}
