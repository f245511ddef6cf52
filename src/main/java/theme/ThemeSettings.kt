package theme

/** The reward SDK's theme choice: 1 forces light, 2 forces dark, anything else follows the system. */
object ThemeSettings {
    @JvmStatic
    var themeMode: Int = 0
}
