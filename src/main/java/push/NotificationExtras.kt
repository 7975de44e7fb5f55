package push

/** Keys inside the "extra" bundle that a Braze push carries. */
class NotificationExtras private constructor() {
    fun typeKey() = "type"

    companion object {
        @JvmField
        val instance = NotificationExtras()
    }
}
