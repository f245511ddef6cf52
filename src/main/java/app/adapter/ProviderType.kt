package app.adapter

/** The ad providers, in the order of their configuration classes (AdEnumUtils.providerConfigClassName 1..10). */
enum class ProviderType {
    FAN, DFP, IMA, INMOBI, NDA, NDA_VIDEO, UNITY, APPLOVIN, VUNGLE, DT
}
