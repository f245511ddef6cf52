package app.events

/**
 * What an EventReporter reports to besides its trackers: the mediator's tracking listener
 * ([target]), with [kind] saying whose it is (29 is the event reporter's).
 */
class DatabaseRefHolder(val target: Any?, val kind: Int)
