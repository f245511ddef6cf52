package app.common

/** A tracking URL template as the list of templates the tracker sender takes. */
object UrlTemplateParser {
    fun expand(url: String): List<String> = listOf(url)

    fun parse(url: String): List<String> = expand(url)
}
