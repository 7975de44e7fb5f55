/*
 * Each constant carries an int, returned by getValue, that differs from its ordinal.
 */
package app.level;

public enum Level {
    L(1),
    M(0),
    Q(3),
    H(2);

    private final int value;

    Level(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
