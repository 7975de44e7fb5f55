package app.subject;

import app.executor.ExecutorProvider;

import java.util.concurrent.atomic.AtomicLong;

import util.hash.LongHasher;

/**
 * A {@link Subject} whose equality and hashcode are determined by an id unique to each instance (anonymous).
 */
public final class UniqueSubject extends Subject {

  // region: class

  private static final AtomicLong idCounter = new AtomicLong(0);

  // endregion: class

  // region: instance
  private final long instanceId;
  // endregion: instance

  UniqueSubject() {
    super(ExecutorProvider.getDefault());
    // The counter is shared and atomic, so each instance gets a distinct id even across threads,
    // starting at 0.
    this.instanceId = idCounter.getAndIncrement();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // Requires the exact class. Because the class is final, this matches an instanceof test.
    if (UniqueSubject.class != obj.getClass()) {
      return false;
    }
    final UniqueSubject other = (UniqueSubject) obj;
    return instanceId == other.instanceId;
  }

  @Override
  public int hashCode() {
    // Equal ids give equal hashes, as equals requires.
    return LongHasher.hash(instanceId);
  }

  @Override
  public String toString() {
    return "anonymous; id = " + instanceId;
  }
}
