package analytics

import com.fasterxml.jackson.databind.ObjectMapper
import com.calvavik.overlord.event.FireableEvent
import com.calvavik.overlord.validator.EventSchemaValidator
import com.calvavik.overlord.validator.EventValidator
import com.calvavik.overlord.validator.ValidationException
import java.util.concurrent.LinkedBlockingQueue

/**
 * Queues events and validates them on a background thread. When an event fails
 * validation, it is logged with the callstack recorded when it was queued.
 */
class EventValidationQueue(objectMapper: ObjectMapper, private val logger: Logger) {

    /**
     * Unbounded, so offer never blocks and only fails past Int.MAX_VALUE queued tasks.
     */
    private val validationQueue: LinkedBlockingQueue<ValidationTask> by lazy {
        LinkedBlockingQueue<ValidationTask>()
    }

    private val validator: EventValidator by lazy {
        EventSchemaValidator(objectMapper)
    }

    init {
        // The worker starts in the constructor. The validator is built lazily on the worker thread
        // at its first use.
        startWorker()
    }

    private fun startWorker() {
        val thread = Thread(Runnable { runValidationLoop(this) }, "Owen Validation Thread")
        thread.priority = 4.coerceAtLeast(1)
        thread.start()
    }

    /**
     * e should be created at the call site, so its stack trace points at the code that fired the
     * event.
     */
    fun enqueue(evt: FireableEvent, e: Throwable) {
        validationQueue.offer(ValidationTask(evt, e))
    }

    private class ValidationTask (val event: FireableEvent, val callstack: Throwable)

    companion object {
        private fun runValidationLoop(queue: EventValidationQueue) {
            while (true) {
                try {
                    // Blocks until a task is queued.
                    val task = queue.validationQueue.take()
                    try {
                        queue.validator.validate(task.event)
                    } catch (e: ValidationException) {
                        // Log the error with the original callstack attached, so the failure
                        // points at the enqueuing code; the worker goes on with the next event.
                        e.addSuppressed(task.callstack)
                        queue.logger.logError("OwenValidator", "Event Validation Failed.", e)
                    }
                } catch (e: InterruptedException) {
                    queue.startWorker()
                }

            }
        }

    }
}
