// Stand-in for the Naver ad SDK's web view controller of the generation that callback.ResultCallback
// kind 2 was built for (the SDK is served by no registry; the tree's ad.webview.AdWebViewController is
// another generation, without these members): only the members that callback calls.
package adview

/** A web view ad's controller: its options' [Config.code] and the [ResourceLoader] told about it. */
class AdWebViewController(code: Int) {
    @JvmField val adWebViewOptions = Options(Config(code))
    @JvmField val resourceLoader = ResourceLoader()

    class Options(@JvmField val config: Config)

    class Config(@JvmField val code: Int)

    /** Keeps the last state and code it was updated with. */
    class ResourceLoader {
        var state = 0
            private set
        var code = 0
            private set

        fun update(state: Int, code: Int) {
            this.state = state
            this.code = code
        }
    }
}
