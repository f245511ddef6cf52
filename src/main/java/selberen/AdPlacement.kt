package selberen

/** Where in the app a native ad is placed. */
enum class AdPlacement {
    MAIN,
    PRODUCT,
    SEARCH,
    SEARCH_LIST,
    DAILY,
    ALARM_LIST,
}
