/*
 * Wraps a TaskDataSource and a TaskMapper. Reads return domain models, except the active-task
 * flow, which stays a database model, and active-task writes go through saveTask.
 */
package app.task.repository

import app.alarm.model.TaskModel
import app.task.db.TaskDataSource
import app.task.db.model.ActiveTaskDbModel
import app.task.mapper.TaskMapper
import kotlinx.coroutines.flow.Flow

class TasksRepository(
    @JvmField val tasksDao: TaskDataSource,
    @JvmField val dbMapper: TaskMapper,
) {
    /**
     * Returns null when the source finds no task with that id.
     */
    suspend fun taskById(id: String): TaskModel? =
        tasksDao
            .getTaskById(id)
            ?.let(dbMapper::map)

    /**
     * Cold: each call builds a new wrapper, and nothing is queried until it is collected.
     */
    fun getTaskById(id: String): Flow<TaskModel?> = TaskFlowById(tasksDao.taskFlowById(id), this)

    fun getActiveTask(): Flow<ActiveTaskDbModel?> = tasksDao.activeTaskFlow()

    /**
     * Stores the task as the only active one: any other active task stops.
     */
    suspend fun insertActiveTask(activeTask: ActiveTaskDbModel) = tasksDao.saveTask(activeTask)
}
