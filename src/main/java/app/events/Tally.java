/*
 * Mutable holder pairing a value with an occurrence count that starts at one.
 */
package app.events;

public final class Tally {
        public int value;
        public int count;

        public Tally(int value) {
            this.value = value;
            this.count = 1;
        }
    }
