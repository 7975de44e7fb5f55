package analytics;

/**
 * A key of an analytics parameter map: the event types and the attribute keys.
 */
public interface EventKey {
}
