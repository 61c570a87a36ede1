/*
 * Reports a click on a task row's stop button as onStop for that row's TaskUiModel, through the
 * delegate's listener.
 */
package ui.tasks.item;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.tasks.model.TaskUiModel;

public final class StopTaskClickListener implements View.OnClickListener {
    public final TaskItemDelegate delegate;
    public final TaskUiModel model;

    public StopTaskClickListener(TaskItemDelegate taskItemDelegate, TaskUiModel taskUiModel) {
        this.delegate = taskItemDelegate;
        this.model = taskUiModel;
    }

    /**
     * Stop is the one row button shown only for an active task, so the model passed here had
     * active set when the row was bound.
     */
    @Override
    public final void onClick(View view) {
        TaskItemDelegate delegate = this.delegate;
        TaskUiModel model = this.model;
        Intrinsics.checkNotNullParameter(delegate, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        delegate.listener.onStop(model);
    }
}
