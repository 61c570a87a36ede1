package app.task.repository

import app.alarm.model.TaskModel
import app.task.db.TaskDataSource
import app.task.mapper.TaskMapper

class TasksRepository(
    val tasksDao: TaskDataSource,
    val dbMapper: TaskMapper,
) {
    /**
     * Returns null when no row matches id, and the mapper is then skipped.
     */
    suspend fun taskById(id: String): TaskModel? =
        tasksDao
            .getTaskById(id)
            ?.let(dbMapper::map)
}
