package ui.tasks;

import android.content.DialogInterface;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.tasks.model.TaskUiModel;

/**
 * Confirms deletion of the captured task by launching DeleteTaskJob with its id. The button index
 * is ignored, so attach this only to the confirming button.
 */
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
        e.b.b.c.a_2.e0(d.i.b.e_2.G(vm), null, 0, new DeleteTaskJob(vm, id, null), 3, null);
    }

    public DeleteTaskDialogListener(TasksFragment fragment, TaskUiModel task) {
        this.fragment = fragment;
        this.task = task;
    }

}
