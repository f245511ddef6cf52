package ad.view

/** How the SDK initialization ended: whether the SDK is enabled, and the message. */
interface InitializationStatus {
    val enabled: Boolean
    val message: String
}

typealias MessageSource = InitializationStatus
