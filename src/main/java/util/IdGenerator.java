package util;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Makes the 26-character ids that the analytics events carry (view and event instance uuids): a
 * random UUID written in base32 without padding, for example "TLT26UB23FCPNEUUFVMGXQTOA4".
 */
public final class IdGenerator {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

    private IdGenerator() {
    }

    public static String newId() {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(16)
                .putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits())
                .array();
        StringBuilder out = new StringBuilder(26);
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(ALPHABET[(buffer >> (bits - 5)) & 31]);
                bits -= 5;
            }
        }
        // 128 bits leave 3 over, which make the last character
        out.append(ALPHABET[(buffer << (5 - bits)) & 31]);
        return out.toString();
    }
}
