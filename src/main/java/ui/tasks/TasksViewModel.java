/*
 * Builds the task list screen state as a stream. The constructor joins the repository's task flow
 * with its active-task flow and turns each pair of emissions into a TasksUiState through
 * UiModelCombiner. The result is exposed as LiveData. Work upstream of the LiveData runs on the
 * default dispatcher, and collection is driven by LiveData observers rather than by calls into the
 * view model.
 */
package ui.tasks;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.alarm.ChimeDelegate;
import app.alarm.model.ActiveTaskModel;
import app.alarm.model.TaskModel;
import app.task.repository.ActiveTaskFlatMapLambda;
import app.task.repository.TasksFlow;
import app.task.repository.TasksRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ui.tasks.mapper.TasksUiMapper;
import ui.tasks.model.TaskUiModel;
import ui.tasks.model.TasksUiState;

public final class TasksViewModel extends ViewModel {

    public final TasksRepository tasksRepository;
    public final TasksUiMapper tasksUiMapper;
    public final ChimeDelegate chimeDelegate;
    /**
     * Emits a new TasksUiState whenever either source flow emits, once both have emitted at least
     * once.
     */
    public final LiveData<TasksUiState> uiModel;

    public TasksViewModel(TasksRepository tasksRepository, TasksUiMapper tasksUiMapper, ChimeDelegate chimeDelegate) {
        Intrinsics.checkNotNullParameter(tasksRepository, "tasksRepository");
        Intrinsics.checkNotNullParameter(tasksUiMapper, "tasksUiMapper");
        Intrinsics.checkNotNullParameter(chimeDelegate, "chimeDelegate");
        this.tasksRepository = tasksRepository;
        this.tasksUiMapper = tasksUiMapper;
        this.chimeDelegate = chimeDelegate;
        TasksFlow tasksFlow = new TasksFlow(tasksRepository.tasksDao.tasksFlow(), tasksRepository.dbMapper);
        // transformLatest cancels the work still running for an earlier active-task value when a
        // new value arrives, so only the newest value becomes an ActiveTaskModel.
        Flow<ActiveTaskModel> activeTaskFlow = FlowKt.transformLatest(tasksRepository.tasksDao.activeTaskFlow(), new ActiveTaskFlatMapLambda(tasksRepository));
        Function3 combiner = new UiModelCombiner(null);
        Flow<TasksUiState> flow = FlowKt.combine(tasksFlow, activeTaskFlow, combiner);
        // flowOn moves the combining and mapping onto Dispatchers.Default. asLiveData then
        // delivers the results to observers on the main thread.
        this.uiModel = FlowLiveDataConversions.asLiveData(FlowKt.flowOn(flow, Dispatchers.getDefault()));
    }

    // Combines the task list with the active task into the screen state.
    @DebugMetadata(c = "com.zalvira.chimetime.ui.tasks.TasksViewModel$uiModel$1", f = "TasksViewModel.kt", l = {}, m = "invokeSuspend")
    final class UiModelCombiner extends SuspendLambda implements Function3<List<? extends TaskModel>, ActiveTaskModel, Continuation<? super TasksUiState>, Object> {

        // These hold the two arguments of one invoke call until invokeSuspend reads them. Each
        // invoke creates a new instance, so separate calls never share these fields.
        public Object tasks;
        public Object status;

        UiModelCombiner(Continuation<?> completion) {
            super(3, (Continuation) completion);
        }

        @Override
        public Object invoke(List<? extends TaskModel> tasks, ActiveTaskModel status, Continuation<? super TasksUiState> continuation) {
            UiModelCombiner combiner = new UiModelCombiner(continuation);
            combiner.tasks = tasks;
            combiner.status = status;
            return combiner.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            List<TaskModel> tasks = (List<TaskModel>) this.tasks;
            ActiveTaskModel status = (ActiveTaskModel) this.status;

            TasksUiMapper tasksUiMapper = TasksViewModel.this.tasksUiMapper;
            String activeTaskId = null;
            // activeTaskId stays null when there is no status or when the status carries no task.
            if (status != null) {
                TaskModel task = status.task;
                if (task == null) {
                    activeTaskId = null;
                } else {
                    activeTaskId = task.id;
                }
            }

            Objects.requireNonNull(tasksUiMapper);
            Intrinsics.checkNotNullParameter(tasks, "tasks");

            // collectionSizeOrDefault gives a Collection's size and 10 otherwise; the value is
            // only the list's initial capacity.
            List<TaskUiModel> modelTaskList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tasks, 10));
            for (TaskModel taskModel : (Iterable<TaskModel>) tasks) {
                String id = taskModel.id;
                // active is true for a task whose id equals activeTaskId. For example, tasks a and
                // b with active task b give false for a and true for b.
                modelTaskList.add(new TaskUiModel(id, taskModel.title, Intrinsics.areEqual(id, activeTaskId), taskModel.fromNow, taskModel.withSound, taskModel.volumePercent, taskModel.intervalSeconds));
            }

            // The scan stops at the first active item. An empty list leaves the flag false, so
            // TasksObserver hides settingsButton when there are no tasks.
            boolean containsActiveTask = false;
            if (!modelTaskList.isEmpty()) {
                Iterator<TaskUiModel> iterator = modelTaskList.iterator();
                while (iterator.hasNext()) {
                    if (((TaskUiModel) iterator.next()).active) {
                        containsActiveTask = true;
                        break;
                    }
                }
            }

            return new TasksUiState(modelTaskList, containsActiveTask);
        }

    }
}
