/*
 * Saves the task-details form when its button is clicked. It reads the current title, interval,
 * both switches and the volume from the fragment's binding. It pairs them with the id of the model
 * last rendered by TaskDetailsObserver and launches SaveTaskDataCoroutine in the view model's
 * scope to store them. Clicks made before any model has been rendered do nothing.
 */
package app.taskdetails.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import com.zalvira.chimetime.R;

import app.taskdetails.model.TaskDetailsUiModel;
import app.taskdetails.model.TaskParametersUiModel;
import app.ui.binding.SettingsBinding;

import h.k.b.i;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskSaveClickListener implements View.OnClickListener {
    public final TaskDetailsFragment fragment;

     public TaskSaveClickListener(TaskDetailsFragment taskDetailsFragment) {
        this.fragment = taskDetailsFragment;
    }

    public final void onClick(View view) {
        TaskDetailsFragment fragment = this.fragment;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(fragment, "this$0");

        TaskDetailsUiModel taskDetailsUiModel = fragment.uiModel;
        // uiModel stays null until TaskDetailsObserver has shown a model, so before that there is
        // no id to save under.
        if (taskDetailsUiModel != null) {
            TaskDetailsViewModel viewModel = fragment.getViewModel();
            String id = taskDetailsUiModel.id;
            ViewBinding titleBinding = fragment.binding;
            i.b(titleBinding);
            String title = ((SettingsBinding) titleBinding).titleEdit.getText().toString();
            // an empty title falls back to the default one
            if (title.length() == 0) {
                title = fragment.getString(R.string.task_details_chime_default_title);
            }
            ViewBinding intervalBinding = fragment.binding;
            i.b(intervalBinding);
            // This reverses the mapping in TaskDetailsObserver: seek progress 0 saves 60 seconds
            // and progress 4 saves 300.
            long intervalSeconds = 60L * (((SettingsBinding) intervalBinding).volumeSeek.getProgress() + 1);
            ViewBinding fromNowBinding = fragment.binding;
            i.b(fromNowBinding);
            boolean fromNow = ((SettingsBinding) fromNowBinding).fromNowSwitch.isChecked();
            ViewBinding soundBinding = fragment.binding;
            i.b(soundBinding);
            boolean withSound = ((SettingsBinding) soundBinding).soundSwitch.isChecked();
            ViewBinding volumeBinding = fragment.binding;
            i.b(volumeBinding);
            // intervalSeek holds the volume percent, not an interval, as set by
            // TaskDetailsObserver.
            int volumePercent = ((SettingsBinding) volumeBinding).intervalSeek.getProgress();
            i.c(title, "if (title.isEmpty()) getString(R.string.task_details_chime_default_title) else title");
            TaskParametersUiModel parametersUiModel =
                new TaskParametersUiModel(
                    id,
                    title,
                    fromNow,
                    intervalSeconds,
                    withSound,
                    volumePercent
                );
            i.d(parametersUiModel, "parametersUiModel");
            // viewModelScope is cancelled when the view model is cleared, not when this fragment's
            // view is destroyed, so the save keeps running if the view is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveTaskDataCoroutine(viewModel, parametersUiModel, null));
        }
    }
}
