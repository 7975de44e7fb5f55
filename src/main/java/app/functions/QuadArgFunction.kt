/*
 * Names the four-argument function type, so instances are called like ordinary lambdas.
 */
package app.functions

interface QuadArgFunction<P1, P2, P3, P4, R> : (P1, P2, P3, P4) -> R
