/*
 * Shows the task list and turns the list adapter's per-item events into view model work, dialogs
 * or navigation. The fragment is the adapter's listener, and the adapter is handed to the
 * RecyclerView once the view exists. Starting and stopping run as coroutines in the view model's
 * scope. Deleting waits for the user to confirm in a dialog. Observed UI model updates reach the
 * screen through a TasksObserver built on this fragment.
 */
package com.zalvira.chimetime.ui.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.AdRequest;

import com.zalvira.chimetime.R;

import app.ui.base.ViewBindingFragment;
import app.taskdetails.ui.TaskDetailsFragment;
import app.ui.binding.TasksBinding;
import ui.tasks.AddTaskClickListener;
import ui.tasks.DeleteTaskDialogListener;
import ui.tasks.NoOpDialogListener;
import ui.tasks.StartTaskAction;
import ui.tasks.StopActiveTasksAction;
import ui.tasks.StopActiveTasksListener;
import ui.tasks.TasksObserver;
import ui.tasks.TasksViewModel;
import ui.tasks.binder.TaskListBinder;
import ui.tasks.model.TaskUiModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Its binding type comes from the shared inflater returned by getBindingInflater.
 */
final public class TasksFragment extends ViewBindingFragment<TasksBinding>
    implements TaskListBinder.TaskListListener {
    /**
     * Created in the constructor with this fragment as listener, so it already exists before the
     * view does.
     */
    public final TaskListBinder adapter;
    public TasksViewModel viewModel;

    public TasksFragment() {
        adapter = new TaskListBinder(this);
    }

    /**
     * The launched action receives only the view model, not the tapped item.
     */
    @Override
    public void onStop(final TaskUiModel uiModel) {
        final var vm = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopActiveTasksAction(vm, null));
    }

    /**
     * The title is a fixed string and the message is the task's own title; nothing happens until
     * the positive button is pressed.
     */
    @Override
    public void onDelete(final TaskUiModel uiModel) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.task_delete_confirm_dialog_title);
        builder.setMessage(uiModel.title);
        // The listener keeps this fragment and the item, so the deletion can run after
        // confirmation.
        builder.setPositiveButton(R.string.yes, new DeleteTaskDialogListener(this, uiModel));
        builder.setNegativeButton(R.string.no, NoOpDialogListener.INSTANCE);
        builder.show();
    }

    /**
     * Passes only the task's id, and runs in the view model scope so the work is not tied to this
     * view.
     */
    @Override
    public void onStart(final TaskUiModel taskModel) {
        final var vm = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StartTaskAction(vm, taskModel.id, null));
    }

    /**
     * Opens the details screen for this task.
     */
    @Override
    public void onEdit(final TaskUiModel uiModel) {
        final Fragment fragment = new TaskDetailsFragment();
        final Bundle arguments = new Bundle();
        // The details fragment is given the id under this key.
        arguments.putString("KEY_TASK_ID", uiModel.id);
        fragment.setArguments(arguments);
        addOrRemoveFragment(fragment, false);
    }

    /**
     * Loads the ad, attaches the adapter and wires both buttons, then starts observing.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final var adBuilder = new AdRequest.Builder();
        final var ad = adBuilder.build();
        binding.adView.loadAd(ad);
        binding.recyclerView.setAdapter(adapter);
        binding.addTaskButton.setOnClickListener(new AddTaskClickListener(this));
        binding.settingsButton.setOnClickListener(new StopActiveTasksListener(this));
        // Uses the view lifecycle owner, so the observer follows the view rather than the whole
        // fragment.
        getViewModel().uiModel.observe(getViewLifecycleOwner(), new TasksObserver(this));
    }

    /**
     * Returns the shared inflater that builds this fragment's binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, TasksBinding> getBindingInflater() {
        return FragmentTasksBindingInflater.INSTANCE;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tasks_title);
    }

    final static public int DEFAULT_CODE = 0;

    public final TasksViewModel getViewModel() {
        return viewModel;
    }
}
