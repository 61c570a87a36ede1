package app.taskdetails.ui;

import android.view.View;

import com.zalvira.chimetime.R;

import d.o.b0;

import app.taskdetails.model.TaskDetailsUiModel;
import app.ui.binding.SettingsBinding;

import h.k.b.i;

/**
 * Fills the task details screen from each emitted TaskDetailsUiModel, then swaps the progress bar
 * for the content.
 */
public final class TaskDetailsObserver implements b0 {
    public final TaskDetailsFragment fragment;

    public TaskDetailsObserver(TaskDetailsFragment taskDetailsFragment) {
        this.fragment = taskDetailsFragment;
    }

    @Override
    public final void a(Object obj) {
        TaskDetailsFragment taskDetailsFragment = this.fragment;
        TaskDetailsUiModel uiModel = (TaskDetailsUiModel) obj;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(taskDetailsFragment, "this$0");
        taskDetailsFragment.updateFromNowSwitch(uiModel.fromNow);
        taskDetailsFragment.updateSoundSwitch(uiModel.withSound);
        // Integer division truncates, so 90 seconds shows as 1 minute. Exactly one minute uses the
        // singular string.
        long minutes = uiModel.intervalSeconds / ((long) 60);
        if (minutes == 1) {
            d.y.a_2 viewBinding = taskDetailsFragment.binding;
            i.b(viewBinding);
            ((SettingsBinding) viewBinding).volumeLabel.setText(
                    taskDetailsFragment.M(R.string.task_details_interval_1_minute));
        } else {
            d.y.a_2 viewBinding2 = taskDetailsFragment.binding;
            i.b(viewBinding2);
            Long minuteCount = Long.valueOf(minutes);
            ((SettingsBinding) viewBinding2).volumeLabel.setText(
                    taskDetailsFragment.N(R.string.task_details_interval, minuteCount));
        }

        d.y.a_2 viewBinding3 = taskDetailsFragment.binding;
        i.b(viewBinding3);
        ((SettingsBinding) viewBinding3).valueLabel.setText(
                taskDetailsFragment.N(R.string.task_details_volume, Integer.valueOf(uiModel.volumePercent)));

        d.y.a_2 viewBinding4 = taskDetailsFragment.binding;
        i.b(viewBinding4);
        ((SettingsBinding) viewBinding4).titleEdit.setText(uiModel.title);

        // volumeSeek holds minutes minus one, the inverse of the save listener. For example, 300
        // seconds gives progress 4.
        d.y.a_2 viewBinding5 = taskDetailsFragment.binding;
        i.b(viewBinding5);
        ((SettingsBinding) viewBinding5).volumeSeek.setProgress((int) (uiModel.intervalSeconds / ((long) 60)) - 1);

        d.y.a_2 viewBinding6 = taskDetailsFragment.binding;
        i.b(viewBinding6);
        ((SettingsBinding) viewBinding6).intervalSeek.setProgress(uiModel.volumePercent);

        // Stored before the content is shown. The save listener does nothing while uiModel is
        // null.
        taskDetailsFragment.uiModel = uiModel;
        d.y.a_2 viewBinding7 = taskDetailsFragment.binding;
        i.b(viewBinding7);

        View contentLayout = ((SettingsBinding) viewBinding7).taskDetailsContentLayout;
        i.c(contentLayout, "binding.taskDetailsContentLayout");
        // 0 is View.VISIBLE; the 8 below is View.GONE.
        contentLayout.setVisibility(0);

        d.y.a_2 viewBinding9 = taskDetailsFragment.binding;
        i.b(viewBinding9);

        View progressBar = ((SettingsBinding) viewBinding9).taskDetailsPb;
        i.c(progressBar, "binding.taskDetailsPb");
        progressBar.setVisibility(8);
    }
}
