package app.provider

// The native ad resolver's name for app.adapter.AdType.
typealias PremiumStatus = app.adapter.AdType
