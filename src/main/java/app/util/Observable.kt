package app.util

/** A state that observers watch (the platform's Observable). */
typealias Observable = java.util.Observable
