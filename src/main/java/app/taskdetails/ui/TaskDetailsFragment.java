/*
 * Shows one task's details and saves the edits. On view creation it passes the argument task id to
 * the view model through a coroutine in the view model's scope. It then observes the view model's
 * UI state and events, and wires the save button and both switches to listeners. Those listeners
 * and observers reach back through this fragment's binding, viewModel and update methods.
 */
package app.taskdetails.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;

import app.taskdetails.model.TaskDetailsUiModel;
import app.ui.base.ViewBindingFragment;
import app.ui.binding.SettingsBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The task details screen: shows the task whose id comes under "KEY_TASK_ID" (new-task defaults
 * without one) and saves the edited values.
 */
public final class TaskDetailsFragment extends ViewBindingFragment<SettingsBinding> {
    public static final Factory Companion = new Factory();

    public TaskDetailsViewModel viewModel;

    /**
     * The last values shown; null until the first TaskDetailsObserver emission.
     */
    public TaskDetailsUiModel uiModel;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SettingsBinding> getBindingInflater() {
        return TaskDetailsBindingInflater.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TaskDetailsViewModel vm = getViewModel();
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // bundle without "KEY_TASK_ID" yields null, which is passed on unchanged.
        String taskId = requireArguments().getString("KEY_TASK_ID");
        // The coroutine runs in viewModelScope, so it is tied to the view model rather than to
        // this view and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetTaskIdCoroutine(vm, taskId, null));
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        vm.getUiState().observe(getViewLifecycleOwner(), new TaskDetailsObserver(this));
        vm.getEvents().observe(getViewLifecycleOwner(), new PreviousObserver(this));
        binding.saveButton.setOnClickListener(new TaskSaveClickListener(this));
        binding.fromNowSwitch.setOnClickListener(new ChimeSwitchListener(this, binding.fromNowSwitch));
        binding.soundSwitch.setOnClickListener(new TaskSwitchListener(this, binding.soundSwitch));
    }

    public final TaskDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * setChecked does not trigger the OnClickListener set in onViewCreated, so updating from state
     * does not act like a user click.
     */
    public final void updateFromNowSwitch(boolean fromNow) {
        binding.fromNowSwitch.setChecked(fromNow);
    }

    public final void updateSoundSwitch(boolean withSound) {
        binding.soundSwitch.setChecked(withSound);
    }

    public static final class Factory {}
}
