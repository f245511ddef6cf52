package identity

/** Gives the user id the SDK's initializers are created with (GfpInitializerRegistry.userId). */
interface UserIdProvider

/** The provider used until another is set. */
class DefaultUserIdProvider : UserIdProvider
