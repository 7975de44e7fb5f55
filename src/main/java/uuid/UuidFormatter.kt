package uuid

import java.util.UUID

object UuidFormatter {
    /** The UUID in its canonical lower-case form. */
    @JvmStatic
    fun format(uuid: UUID): String = uuid.toString().lowercase()
}
