package uuid

import java.nio.ByteBuffer
import java.util.UUID

object UuidFormatter {
    private val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray()

    /**
     * The UUID's 16 bytes in base32 without padding: 26 characters, for example
     * "JUSXME36OJCVFCD3ZEGJTNDBEQ", the form the analytics schemas give user qualifiers and ids.
     */
    @JvmStatic
    fun format(uuid: UUID): String {
        val bytes = ByteBuffer.allocate(16)
            .putLong(uuid.mostSignificantBits)
            .putLong(uuid.leastSignificantBits)
            .array()
        val out = StringBuilder(26)
        var buffer = 0
        var bits = 0
        for (b in bytes) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(ALPHABET[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        // 128 bits leave 3 over, which make the last character
        out.append(ALPHABET[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }
}
