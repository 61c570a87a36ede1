package app.taskdetails.ui

internal suspend fun TaskDetailsViewModel.setTaskId(taskId: String?) {
    // This may suspend until subscribers catch up, because the flow uses the SUSPEND overflow
    // policy.
    taskIdFlow.emit(taskId)
}
