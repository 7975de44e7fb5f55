/*
 * A single-method handler that is given a Payload2 for each event.
 */
package callbacks;

public interface EventHandler {

    void onEvent(Payload2 payload);
}
