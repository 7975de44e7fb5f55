/*
 * Callback contract: implementers receive each event of type TEvent through onEvent.
 */
package analytics;

public interface EventListener<TEvent> {

    void onEvent(TEvent event);
}
