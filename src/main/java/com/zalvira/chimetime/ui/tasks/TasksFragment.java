package com.zalvira.chimetime.ui.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;

import com.zalvira.chimetime.R;

import d.b.c.g_2;
import d.l.b.m;

import app.ui.base.ViewBindingFragment;
import app.taskdetails.ui.TaskDetailsFragment;
import app.ui.binding.TasksBinding;
import ui.tasks.AddTaskClickListener;
import ui.tasks.DeleteTaskDialogListener;
import ui.tasks.NoOpDialogListener;
import app.time.tracker.ui.tasks.StartTaskAction;
import app.time.tracker.ui.tasks.StopActiveTasksAction;
import ui.tasks.StopActiveTasksListener;
import ui.tasks.TasksObserver;
import ui.tasks.TasksViewModel;
import ui.tasks.binder.TaskListBinder;
import app.time.tracker.ui.tasks.model.TaskUiModel;

import h.k.a.q;

/**
 * Task list screen; the adapter reports row actions back through the TaskListListener methods.
 */
final public class TasksFragment extends ViewBindingFragment<TasksBinding>
    implements TaskListBinder.TaskListListener {
    public final TaskListBinder adapter;
    public TasksViewModel viewModel;

    public TasksFragment() {
        // Built once per fragment instance, so the same adapter is reattached each time p0 runs.
        adapter = new TaskListBinder(this);
    }

    @Override
    public void onStop(final TaskUiModel uiModel) {
        // The clicked row is not passed on; only the view model reaches the action.
        final var vm = getViewModel();
        e.b.b.c.a_2.e0(d.i.b.e_2.G(vm), null, 0, new StopActiveTasksAction(vm, null), 3, null);
    }

    @Override
    public void onDelete(final TaskUiModel uiModel) {
        // Each button text is paired with the listener set right after it: the delete listener is
        // bound to this task, the other is the shared no-op.
        final g_2.a_2 builder = new g_2.a_2(v0());
        final AlertController.b_2 params = builder.a;
        params.d = params.a.getText(R.string.task_delete_confirm_dialog_title);
        params.f = uiModel.name;
        params.g = params.a.getText(R.string.yes);
        params.h = new DeleteTaskDialogListener(this, uiModel);
        params.i = params.a.getText(R.string.no);
        params.j = NoOpDialogListener.INSTANCE;
        builder.a().show();
    }

    @Override
    public void onStart(final TaskUiModel taskModel) {
        final var vm = getViewModel();
        // Only the task id is handed to the action, not the whole ui model.
        e.b.b.c.a_2.e0(d.i.b.e_2.G(vm), null, 0, new StartTaskAction(vm, taskModel.id, null), 3, null);
    }

    @Override
    public void onEdit(final TaskUiModel uiModel) {
        final m fragment = new TaskDetailsFragment();
        final Bundle arguments = new Bundle();
        // Only the id travels to the details screen, under this exact key.
        arguments.putString("KEY_TASK_ID", uiModel.id);
        fragment.A0(arguments);
        ViewBindingFragment.replaceFragment$default(this, fragment, false, 2, null);
    }

    @Override
    public void p0(final View view, final Bundle savedInstanceState) {
        super.p0(view, savedInstanceState);
        final var adBuilder = new e.b.b.b.a.e_2.a_2();
        final var ad = new e.b.b.b.a.e_2(adBuilder);
        binding.adView.a(ad);
        binding.recyclerView.setAdapter(adapter);
        binding.addTaskButton.setOnClickListener(new AddTaskClickListener(this));
        // settingsButton is the tasks_stop_active_fab view, so it carries the stop-active
        // listener.
        binding.settingsButton.setOnClickListener(new StopActiveTasksListener(this));
        getViewModel().uiModel.e(O(), new TasksObserver(this));
    }

    @Override
    public q<LayoutInflater, ViewGroup, Boolean, TasksBinding> getBindingInflater() {
        return FragmentTasksBindingInflater.INSTANCE;
    }

    @Override
    public String getTitle() {
        return M(R.string.tasks_title);
    }

    final static public int DEFAULT_CODE = 0;

    public final TasksViewModel getViewModel() {
        return viewModel;
    }
}
