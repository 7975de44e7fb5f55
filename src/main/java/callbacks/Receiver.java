/*
 * Receives a Dispatcher through onChange, where the other callbacks here take a Payload2.
 */
package callbacks;

public interface Receiver {
    void onChange(Dispatcher dispatcher);

}
