/*
 * Stateless singleton ThreadFactory whose threads all carry one fixed name; each thread is
 * returned unstarted and takes its daemon status and priority from the thread that created it.
 */
package app.assetpack.executors;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

    private UpdateListenerThreadFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
