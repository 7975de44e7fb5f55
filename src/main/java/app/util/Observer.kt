package app.util

/** Watches an [Observable]: told of each change, with the observable that changed. */
interface Observer : java.util.Observer {
    fun update(observable: Observable)

    override fun update(observable: Observable, arg: Any?) = update(observable)
}
