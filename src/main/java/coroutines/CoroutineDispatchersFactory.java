/*
 * Supplies dependency injection with a CoroutineDispatchers, building a new one on every get()
 * with no inputs of its own.
 */
package coroutines;

import app.core.CoroutineDispatchers;
import dagger.internal.Factory;

public final class CoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  @Override
  public CoroutineDispatchers get() {
    return new CoroutineDispatchers();
  }

  public static CoroutineDispatchersFactory create() {
    return new CoroutineDispatchersFactory();
  }
}
