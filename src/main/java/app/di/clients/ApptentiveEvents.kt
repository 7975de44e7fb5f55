package app.di.clients

/** Engages Apptentive with the named event. */
fun ApptentiveTracker.logEvent(event: String) = engage(event)
