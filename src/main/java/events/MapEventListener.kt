package events

/** A listener of map events, registered on the map delegate by BiometricAuthenticator.registerListener. */
interface MapEventListener
