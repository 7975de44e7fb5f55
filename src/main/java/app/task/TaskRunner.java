package app.task;

public interface TaskRunner {
    /**
     * Ejecuta la tarea y devuelve su resultado.
     *
     * @param task la tarea a ejecutar
     * @param <R>  tipo del resultado
     * @return el resultado de la tarea
     */
    <R> R runTask(Task<R> task);

    /**
     * The result type R of this work unit fixes the return type of runTask.
     */
    interface Task<R> {
        R execute();
    }
}
