package ui.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of both stop buttons: leaves no task active.
 */
class StopActiveTasksAction(
    private val viewModel: TasksViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.tasksRepository.tasksDao.stopActiveTasks()
}
