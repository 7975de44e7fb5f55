/*
 * Names a no-argument function type whose call produces an R.
 */
package app.functions

interface Thunk<out R> : () -> R
