package util;

import java.util.UUID;

import uuid.UuidFormatter;

/**
 * Makes the 26-character ids that the analytics events carry (view and event instance uuids): a
 * random UUID in the formatter's base32 form, for example "TLT26UB23FCPNEUUFVMGXQTOA4".
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String newId() {
        return UuidFormatter.format(UUID.randomUUID());
    }
}
