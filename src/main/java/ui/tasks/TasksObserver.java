/*
 * Renders each new TasksUiState onto the task list screen. The state's task list goes to the
 * fragment's adapter, which must already be set. The visibility of five bound views is set from
 * whether the list is empty and from the hasActiveTask flag. Each step re-reads fragment.binding,
 * so the binding must be non-null whenever a state arrives, or the null check throws.
 */
package ui.tasks;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.TasksBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvira.chimetime.ui.tasks.TasksFragment;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import ui.tasks.model.TaskUiModel;
import ui.tasks.model.TasksUiState;

public final class TasksObserver implements Observer {

    public final TasksFragment fragment;

    @Override
    public final void onChanged(Object o) {
        TasksFragment fragment = this.fragment;
        TasksUiState state = (TasksUiState) o;
        int defaultCode = TasksFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListAdapter listAdapter = fragment.adapter;
        List<TaskUiModel> list = state.tasks;
        Objects.requireNonNull(listAdapter);
        Intrinsics.checkNotNullParameter(list, "list");
        // submitList compares the new list with the previous one off the main thread, so only rows
        // that changed are rebound.
        listAdapter.submitList(list);
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        View progressBar = ((TasksBinding) viewBinding).emptyText;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.tasksLoadingPb");
        // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE. emptyText is
        // hidden and addTaskButton is shown on every state, whatever it holds.
        progressBar.setVisibility(8);
        ViewBinding viewBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        FloatingActionButton floatingActionButton = ((TasksBinding) viewBinding2).addTaskButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.tasksAddFab");
        floatingActionButton.setVisibility(0);
        ViewBinding viewBinding3 = fragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        View textView = ((TasksBinding) viewBinding3).hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tasksNoItemsTv");
        // hintText and container never show together: an empty list shows hintText and hides
        // container, and a list with one or more tasks does the opposite.
        textView.setVisibility(state.tasks.isEmpty() ? 0 : 8);
        ViewBinding viewBinding4 = fragment.binding;
        Intrinsics.checkNotNull(viewBinding4);
        View frameLayout = ((TasksBinding) viewBinding4).container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.tasksContentLayout");
        frameLayout.setVisibility(state.tasks.isEmpty() ^ true ? 0 : 8);
        ViewBinding viewBinding5 = fragment.binding;
        Intrinsics.checkNotNull(viewBinding5);
        FloatingActionButton floatingActionButton2 = ((TasksBinding) viewBinding5).settingsButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "binding.tasksStopActiveFab");
        // settingsButton follows hasActiveTask, which TasksViewModel sets when any mapped task is
        // marked active.
        floatingActionButton2.setVisibility(state.hasActiveTask ? 0 : 8);
    }

    public TasksObserver(TasksFragment fragment) {
        this.fragment = fragment;
    }

}
