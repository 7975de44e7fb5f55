/*
 * Supplies FirebasePerformance to dependency injection; get() and provide() both return
 * FirebasePerformance.getInstance(), the library's shared instance, so every caller gets the same
 * object.
 */
package firebase;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;

public final class PerformanceFactory implements Factory<FirebasePerformance> {
  public PerformanceFactory() {

  }

  @Override
  public FirebasePerformance get() {
    return provide();
  }

  public static PerformanceFactory create() {
    return new PerformanceFactory();
  }

  public static FirebasePerformance provide() {
    return FirebasePerformance.getInstance();
  }
}
