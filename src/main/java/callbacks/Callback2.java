/*
 * A single-method callback that receives a Payload2 on success.
 */
package callbacks;

public interface Callback2 {
    void onSuccess(Payload2 payload);
}
