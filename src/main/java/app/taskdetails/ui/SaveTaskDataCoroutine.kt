package app.taskdetails.ui

import app.task.db.model.TaskDbModel
import app.taskdetails.model.TaskParametersUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of the save button: runs saveTaskData with the screen's values.
 */
class SaveTaskDataCoroutine(
    private val viewModel: TaskDetailsViewModel,
    private val taskParameters: TaskParametersUiModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveTaskData(taskParameters)
}

internal suspend fun TaskDetailsViewModel.saveTaskData(
    taskParameters: TaskParametersUiModel
) {
    val task = TaskDbModel(
        taskParameters.id,
        taskParameters.title,
        taskParameters.isEnabled,
        taskParameters.isSoundEnabled,
        taskParameters.interval,
        taskParameters.volume,
        false
    )
    // saveEvent is raised only after updateTask returns, so the event never comes before the
    // write.
    tasksRepository.tasksDao.updateTask(task)
    saveEvent.value = null
}
