/*
 * Renders each emitted TaskDetailsUiModel into the task-details screen. It sets both switches
 * through the fragment, fills the labels, the title field and two seek bars, and stores the model
 * on the fragment so TaskSaveClickListener can read its id later. It then shows the content and
 * hides the progress bar. volumeSeek and volumeLabel carry the interval in minutes, while
 * intervalSeek and valueLabel carry the volume percent, matching what TaskSaveClickListener reads
 * back.
 */
package app.taskdetails.ui;

import android.view.View;

import com.zalvira.chimetime.R;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.taskdetails.model.TaskDetailsUiModel;
import app.ui.binding.SettingsBinding;

import h.k.b.i;

public final class TaskDetailsObserver implements Observer {
    public final TaskDetailsFragment fragment;

    public TaskDetailsObserver(TaskDetailsFragment taskDetailsFragment) {
        this.fragment = taskDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TaskDetailsFragment taskDetailsFragment = this.fragment;
        TaskDetailsUiModel uiModel = (TaskDetailsUiModel) obj;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(taskDetailsFragment, "this$0");
        taskDetailsFragment.updateFromNowSwitch(uiModel.fromNow);
        taskDetailsFragment.updateSoundSwitch(uiModel.withSound);
        // Integer division drops leftover seconds, so 300 gives 5 and 90 gives 1.
        long minutes = uiModel.intervalSeconds / ((long) 60);
        // A one-minute interval uses its own string; any other count is passed to the formatted
        // interval string.
        if (minutes == 1) {
            ViewBinding viewBinding = taskDetailsFragment.binding;
            i.b(viewBinding);
            ((SettingsBinding) viewBinding).volumeLabel.setText(
                    taskDetailsFragment.getString(R.string.task_details_interval_1_minute));
        } else {
            ViewBinding viewBinding2 = taskDetailsFragment.binding;
            i.b(viewBinding2);
            Long minuteCount = Long.valueOf(minutes);
            ((SettingsBinding) viewBinding2).volumeLabel.setText(
                    taskDetailsFragment.getString(R.string.task_details_interval, minuteCount));
        }

        ViewBinding viewBinding3 = taskDetailsFragment.binding;
        i.b(viewBinding3);
        ((SettingsBinding) viewBinding3).valueLabel.setText(
                taskDetailsFragment.getString(R.string.task_details_volume, Integer.valueOf(uiModel.volumePercent)));

        ViewBinding viewBinding4 = taskDetailsFragment.binding;
        i.b(viewBinding4);
        ((SettingsBinding) viewBinding4).titleEdit.setText(uiModel.title);

        ViewBinding viewBinding5 = taskDetailsFragment.binding;
        i.b(viewBinding5);
        ((SettingsBinding) viewBinding5).volumeSeek.setProgress((int) (uiModel.intervalSeconds / ((long) 60)) - 1);

        ViewBinding viewBinding6 = taskDetailsFragment.binding;
        i.b(viewBinding6);
        ((SettingsBinding) viewBinding6).intervalSeek.setProgress(uiModel.volumePercent);

        // Until this assignment the fragment's uiModel keeps its earlier value, and
        // TaskSaveClickListener ignores clicks while it is null.
        taskDetailsFragment.uiModel = uiModel;
        ViewBinding viewBinding7 = taskDetailsFragment.binding;
        i.b(viewBinding7);

        View contentLayout = ((SettingsBinding) viewBinding7).container;
        i.c(contentLayout, "binding.taskDetailsContentLayout");
        // 0 is View.VISIBLE and the 8 below is View.GONE, so the loading indicator goes away only
        // after every field has been filled.
        contentLayout.setVisibility(0);

        ViewBinding viewBinding9 = taskDetailsFragment.binding;
        i.b(viewBinding9);

        View progressBar = ((SettingsBinding) viewBinding9).taskDetailsPb;
        i.c(progressBar, "binding.taskDetailsPb");
        progressBar.setVisibility(8);
    }
}
