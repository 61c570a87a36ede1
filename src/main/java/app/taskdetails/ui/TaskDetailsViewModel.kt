/*
 * Turns the task id pushed into taskIdFlow into a LiveData of screen state. The id picks a stored
 * task from the repository, or a null id picks a default new task, and TaskUiFlow maps each task
 * to a TaskDetailsUiModel. Mapping and repository collection run on Dispatchers.Default, and
 * asLiveData collects them while uiState is observed. saveEvent is exposed read-only through
 * events.
 */
package app.taskdetails.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.alarm.model.TaskModel
import app.task.repository.TasksRepository
import app.ui.common.SingleLiveEvent
import app.ui.taskdetails.mapper.TaskUiMapper
import app.taskdetails.model.TaskDetailsUiModel
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

class TaskDetailsViewModel(
    internal val tasksRepository: TasksRepository,
    private val uiMapper: TaskUiMapper
) : ViewModel() {

    /**
     * With replay = 1, an id emitted before uiState is first observed is still handed to taskFlow
     * when collection starts.
     */
    internal val taskIdFlow = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    internal val saveEvent = SingleLiveEvent<Unit>()

    val events: LiveData<Unit> = saveEvent

    /**
     * take(1) keeps only the first id a collection sees, so later ids are ignored. A null id
     * yields a single null, which becomes the new-task defaults below.
     */
    private val taskFlow: Flow<TaskModel?> = taskIdFlow.take(1).flatMapLatest { taskId ->
        if (taskId != null) {
            tasksRepository.getTaskById(taskId)
        } else {
            flowOf(null)
        }
    }

    val uiState: LiveData<TaskDetailsUiModel> = TaskUiFlow(taskFlow)
        .flowOn(Dispatchers.Default)
        .asLiveData()

    internal class TaskUiFlow(
        private val upstream: Flow<TaskModel?>
    ) : Flow<TaskDetailsUiModel> {

        override suspend fun collect(collector: FlowCollector<TaskDetailsUiModel>) {
            upstream.collect(TaskUiMappingCollector(collector))
        }

        // Wraps the downstream collector so each upstream TaskModel? is converted before being
        // passed on, one emission in and one out.
        private class TaskUiMappingCollector(
            private val collector: FlowCollector<TaskDetailsUiModel>
        ) : FlowCollector<TaskModel?> {

            override suspend fun emit(value: TaskModel?) {
                val uiModel = if (value != null) {
                    TaskDetailsUiModel(
                        value.id,
                        value.title,
                        value.fromNow,
                        value.intervalSeconds,
                        value.withSound,
                        value.volumePercent
                    )
                } else {
                    // No stored task yet: start from a fresh id and default parameters
                    TaskDetailsUiModel(
                        UUID.randomUUID().toString(),
                        "New chime task",
                        false,
                        900L,
                        true,
                        50
                    )
                }
                collector.emit(uiModel)
            }
        }
    }
}
