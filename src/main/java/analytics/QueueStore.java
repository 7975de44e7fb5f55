/*
 * Interface for clearing, checking and fetching a tape QueueFile by an int argument.
 */
package analytics;

public interface QueueStore {

    void clearQueue(int size);

    boolean hasQueue(int count);

    com.squareup.tape.QueueFile getQueue(int count);
}
