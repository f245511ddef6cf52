package settings

/** The components' settings (AppComponentProvider.getSettingsStore). */
interface SettingsStore
