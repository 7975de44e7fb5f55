package app.subject;

import app.executor.ExecutorProvider;

import app.util.Providers;

/**
 * Holds the {@link ExecutorProvider} of a subject; subclasses define equality and hash code.
 */
public abstract class Subject {

  // region: class methods

  /**
   * @see UniqueSubject
   */
  public static Subject newAnonymous() {

    return new UniqueSubject();
  }

  /**
   * The executor goes through Providers.checkNotNull before wrapping, and ExecutorSubject supplies
   * equality.
   */
  public static Subject ofExecutor(ExecutorProvider executor) {

    return new ExecutorSubject(Providers.checkNotNull(executor));
  }

  // endregion: class methods

  // region: instance

  protected final ExecutorProvider executor;

  /**
   * Stores the executor as given. Subclasses must define both equals and hashCode.
   */
  protected Subject(ExecutorProvider executor) {

    this.executor = executor;
  }

  public final ExecutorProvider getExecutor() {

    return executor;
  }

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public abstract int hashCode();
  // endregion: instance
}
