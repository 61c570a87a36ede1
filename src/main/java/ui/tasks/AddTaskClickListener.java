/*
 * On a click, builds a TaskDetailsFragment whose arguments carry no task id, then hands it to the
 * owning TasksFragment through addOrRemoveFragment with false as the second argument.
 */
package ui.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.base.ViewBindingFragment;
import app.taskdetails.ui.TaskDetailsFragment;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AddTaskClickListener implements View.OnClickListener {

    public final TasksFragment fragment;

    @Override
    public final void onClick(View view) {
        TasksFragment fragment = this.fragment;
        int defaultCode = TasksFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Fragment f = new TaskDetailsFragment();
        Bundle args = new Bundle();
        String taskId = null;
        // Storing null still creates the KEY_TASK_ID entry, so the arguments hold the key with a
        // null value instead of lacking it.
        args.putString("KEY_TASK_ID", taskId);
        f.setArguments(args);
        fragment.addOrRemoveFragment(f, false);
    }

    public AddTaskClickListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

}
