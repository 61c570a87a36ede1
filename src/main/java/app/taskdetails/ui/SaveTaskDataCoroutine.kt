package app.taskdetails.ui

import app.task.db.model.TaskDbModel
import app.taskdetails.model.TaskParametersUiModel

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
    // saveEvent is raised only after insertTask returns, so the event never comes before the
    // write.
    tasksRepository.taskDao.insertTask(task)
    saveEvent.value = null
}
