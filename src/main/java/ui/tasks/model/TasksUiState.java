package ui.tasks.model;

import java.util.List;

/**
 * What the task list screen shows: its rows, and whether one of them is active.
 */
public final class TasksUiState {
    public final List<TaskUiModel> tasks;
    public final boolean hasActiveTask;

    public TasksUiState(List<TaskUiModel> tasks, boolean hasActiveTask) {
        this.tasks = tasks;
        this.hasActiveTask = hasActiveTask;
    }
}
