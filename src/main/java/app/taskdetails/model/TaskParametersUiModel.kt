package app.taskdetails.model

/**
 * The values the task details screen saves.
 */
class TaskParametersUiModel(
    val id: String,
    val title: String,
    val isEnabled: Boolean,
    val interval: Long,
    val isSoundEnabled: Boolean,
    val volume: Int
)
