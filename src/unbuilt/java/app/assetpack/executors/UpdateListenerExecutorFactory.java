/*
 * Every zza() call builds a separate single-thread executor that runs tasks one at a time, in
 * submission order, on a thread named by UpdateListenerThreadFactory; it passes through e0_2.a
 * before it is returned.
 */
package app.assetpack.executors;

import com.google.android.play.core.internal.e0_2;
import com.google.android.play.core.internal.f0_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateListenerExecutorFactory implements f0_2 {
    @Override // com.google.android.play.core.internal.f0_2
    public final Object zza() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
        e0_2.a(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }
}
