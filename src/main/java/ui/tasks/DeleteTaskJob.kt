package ui.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of the delete dialog's Yes button: deletes the task.
 */
class DeleteTaskJob(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.tasksRepository.tasksDao.deleteTask(taskId)
}
