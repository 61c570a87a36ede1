package ui.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of a row's start button: makes that task the active one.
 */
class StartTaskAction(
    private val viewModel: TasksViewModel,
    private val taskId: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.chimeDelegate.setActiveTask(taskId)
}
