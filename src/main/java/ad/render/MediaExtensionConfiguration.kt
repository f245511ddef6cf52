package ad.render

/** A media extension ad's configuration, made by class name for a premium native simple ad (BackgroundTask). */
interface MediaExtensionConfiguration
