/*
 * Holds only the nested Listener, which receives a Payload2 result.
 */
package callbacks;

public interface Dispatcher {

    interface Listener {
        void onResult(Payload2 payload);
    }
}
