package account2

import java.util.Observable
import java.util.Observer

/** Stops [observer] from hearing about this account source's changes (java.util's deleteObserver). */
fun Observable.removeObserver(observer: Observer) = deleteObserver(observer)
