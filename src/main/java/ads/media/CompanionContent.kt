package ads.media

/** A companion's renderable resource (Html, IFrame, Image) and its preference [weight] when scoring. */
abstract class CompanionContent(val weight: Double) {
    abstract val value: String
}
