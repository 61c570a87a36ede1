/*
 * Abstract storage for tasks: a one-shot lookup, flows of a single task, of all tasks and of the
 * active task, and writes. saveTask is the only method with a body; it chains stopActiveTasks and
 * then insertTask, and subclasses supply everything else.
 */
package app.task.db

import app.task.db.model.ActiveTaskDbModel
import app.task.db.model.TaskDbModel
import kotlinx.coroutines.flow.Flow

abstract class TaskDataSource {
    abstract suspend fun getTaskById(id: String): TaskDbModel?

    abstract fun taskFlowById(id: String): Flow<TaskDbModel?>

    abstract fun tasksFlow(): Flow<List<TaskDbModel>>

    abstract fun activeTaskFlow(): Flow<ActiveTaskDbModel?>

    open suspend fun saveTask(activeTask: ActiveTaskDbModel) {
        // Stop any running task before storing the new active one
        stopActiveTasks()

        insertTask(activeTask)
    }

    /**
     * Stores the record without stopping other tasks, so callers that need a single active task go
     * through saveTask.
     */
    abstract suspend fun insertTask(activeTask: ActiveTaskDbModel)

    abstract suspend fun stopActiveTasks()

    abstract suspend fun updateTask(task: TaskDbModel)

    abstract suspend fun deleteTask(taskId: String)

}
