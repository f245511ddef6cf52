package app.events

/**
 * What an EventReporter reports to besides its trackers: the mediator's tracking listener
 * ([target]), with [kind] saying whose it is (29 is the event reporter's). IntentBinder's holds the
 * messaging service whose intents it runs.
 */
class DatabaseRefHolder(@JvmField val target: Any?, val kind: Int)
