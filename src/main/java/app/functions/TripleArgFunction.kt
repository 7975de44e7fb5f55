/*
 * Names the three-argument function type, so instances are called like ordinary lambdas.
 */
package app.functions

interface TripleArgFunction<P1, P2, P3, R> : (P1, P2, P3) -> R
