/*
 * Confirms a task deletion from a dialog. The listener keeps the fragment and the task chosen when
 * the dialog was built, and a click starts DeleteTaskJob for that task's id on the fragment's view
 * model. The button index is not checked.
 */
package ui.tasks;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.tasks.model.TaskUiModel;

public final class DeleteTaskDialogListener implements DialogInterface.OnClickListener {

    public final TasksFragment fragment;
    public final TaskUiModel task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TasksFragment fragment = this.fragment;
        TaskUiModel task = this.task;
        int defaultCode = TasksFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "$uiModel");
        TasksViewModel vm = fragment.getViewModel();
        String id = task.id;
        Intrinsics.checkNotNullParameter(id, "taskId");
        // Launched in viewModelScope, so the deletion is tied to the view model's lifetime rather
        // than the dialog's, and it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteTaskJob(vm, id, null));
    }

    public DeleteTaskDialogListener(TasksFragment fragment, TaskUiModel task) {
        this.fragment = fragment;
        this.task = task;
    }

}
