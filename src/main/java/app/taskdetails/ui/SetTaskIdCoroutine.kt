package app.taskdetails.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block that hands the screen's task id to setTaskId.
 */
class SetTaskIdCoroutine(
    private val viewModel: TaskDetailsViewModel,
    private val taskId: String?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setTaskId(taskId)
}

internal suspend fun TaskDetailsViewModel.setTaskId(taskId: String?) {
    // This may suspend until subscribers catch up, because the flow uses the SUSPEND overflow
    // policy.
    taskIdFlow.emit(taskId)
}
