/*
 * The value passed to the callbacks in this package; built from an int and a String.
 */
package callbacks;

public class Payload2 {

    public Payload2(int i, String string) {
    }
}
