package com.fenrevio.eltetra.model

/**
 * Represents the individual components that define page layout, either a collection component or an individual
 * offer component.
 */
sealed interface EvvaRia
