/*
 * Supplies the row type for TaskUiModel items in a delegate-based list adapter. isForViewType
 * claims the items and onCreateViewHolder inflates the item_task layout. onBindViewHolder fills in
 * the title and a one-line summary of the task's settings. It then shows either the stop button or
 * the edit, delete and start buttons, depending on whether the task is active. Each button click
 * goes to the matching TaskItemListener callback with the bound model.
 */
package ui.tasks.item;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvira.chimetime.R;

import delegates.ViewTypeDelegate;

import kotlin.jvm.internal.Intrinsics;

import ui.tasks.model.TaskUiModel;

public final class TaskItemDelegate extends ViewTypeDelegate {
    /**
     * One listener serves all rows; the model for each row comes from the per-button click
     * listener objects.
     */
    public final TaskItemListener listener;

    /**
     * Holds no view references, so onBindViewHolder looks up each view with findViewById on every
     * bind.
     */
    public static final class TaskItemViewHolder extends RecyclerView.ViewHolder {

        public TaskItemViewHolder(View itemView2) {
            super(itemView2);
        }
    }

    /**
     * Callbacks for the four row buttons, each given the TaskUiModel of the row that was clicked.
     */
    public interface TaskItemListener {
        void onStop(TaskUiModel model);

        void onDelete(TaskUiModel model);

        void onStart(TaskUiModel model);

        void onEdit(TaskUiModel model);
    }

    public TaskItemDelegate(TaskItemListener listener2) {
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
    }

    /**
     * Matches by runtime type only: any TaskUiModel returns true and anything else returns false.
     */
    @Override
    public boolean isForViewType(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return o instanceof TaskUiModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "viewGroup");
        // attachToRoot is false, so the parent only supplies layout parameters and the
        // RecyclerView attaches the view itself.
        View itemView = layoutInflater.inflate(R.layout.item_task, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return new TaskItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        TaskUiModel task = (TaskUiModel) model;
        View view = holder.itemView;
        // Looks up the item views; a missing one is reported by its resource name.
        int missingId = R.id.item_task_delete_btn;
        Button deleteButton = (Button) view.findViewById(R.id.item_task_delete_btn);
        if (deleteButton != null) {
            // missingId is moved forward just before each lookup, so when the chain breaks it
            // names the first view not found. The order is delete, edit, parameters, start, stop,
            // title.
            missingId = R.id.item_task_edit_btn;
            Button editButton = (Button) view.findViewById(R.id.item_task_edit_btn);
            if (editButton != null) {
                missingId = R.id.item_task_parameters_tv;
                TextView parametersView = (TextView) view.findViewById(R.id.item_task_parameters_tv);
                if (parametersView != null) {
                    missingId = R.id.item_task_start_btn;
                    Button startButton = (Button) view.findViewById(R.id.item_task_start_btn);
                    if (startButton != null) {
                        missingId = R.id.item_task_stop_btn;
                        Button stopButton = (Button) view.findViewById(R.id.item_task_stop_btn);
                        if (stopButton != null) {
                            missingId = R.id.item_task_title_tv;
                            TextView titleView = (TextView) view.findViewById(R.id.item_task_title_tv);
                            if (titleView != null) {
                                // The row root is cast to LinearLayout, so an item layout with
                                // another root type fails here with a ClassCastException.
                                Resources resources = ((LinearLayout) view).getResources();
                                // Minutes come from integer division of intervalSeconds by 60.
                                // From 60 to 119 seconds the result is 1 and
                                // task_item_interval_1_minute is used. 300 seconds gives 5, which
                                // is formatted into task_item_interval. Under 60 seconds gives 0,
                                // which also goes through task_item_interval.
                                String minutesStr = task.intervalSeconds / ((long) 60) == 1 ? resources.getString(R.string.task_item_interval_1_minute) : resources.getString(R.string.task_item_interval, Long.valueOf(task.intervalSeconds / ((long) 60)));
                                Intrinsics.checkNotNullExpressionValue(minutesStr, "if (intervalMinutes == 1L)\n            resources.getString(R.string.task_item_interval_1_minute) else\n            resources.getString(R.string.task_item_interval, intervalMinutes)");
                                String fromNowStr = task.fromNow ? resources.getString(R.string.task_item_from_now) : resources.getString(R.string.task_item_from_start_of_hour);
                                Intrinsics.checkNotNullExpressionValue(fromNowStr, "if (model.fromNow) resources.getString(R.string.task_item_from_now) else resources.getString(R.string.task_item_from_start_of_hour)");
                                String soundStr = task.withSound ? resources.getString(R.string.task_item_notification_and_sound) : resources.getString(R.string.task_item_only_notification);
                                Intrinsics.checkNotNullExpressionValue(soundStr, "if (model.withSound) resources.getString(R.string.task_item_notification_and_sound) else resources.getString(R.string.task_item_only_notification)");
                                String volumeStr = resources.getString(R.string.task_item_sound_volume, Integer.valueOf(task.volumePercent));
                                Intrinsics.checkNotNullExpressionValue(volumeStr, "resources.getString(R.string.task_item_sound_volume, model.volumePercent)");
                                // The parts are joined with single spaces in a fixed order:
                                // interval, fromNow text, sound text, volume.
                                String parameters = minutesStr + " " + fromNowStr + " " + soundStr + " " + volumeStr;
                                titleView.setText(task.title);
                                parametersView.setText(parameters);
                                Intrinsics.checkNotNullExpressionValue(editButton, "itemBinding.itemTaskEditBtn");
                                // Edit, delete and start are shown only when the task is inactive,
                                // and stop uses the opposite rule, so exactly one of the two
                                // groups is visible.
                                editButton.setVisibility(!task.active ? 0 : 8);
                                // Listeners are replaced on every bind because holders are
                                // recycled. Each new listener captures this row's model, so clicks
                                // never report a task the holder showed earlier.
                                editButton.setOnClickListener(new EditTaskClickListener(this, task));
                                Intrinsics.checkNotNullExpressionValue(deleteButton, "itemBinding.itemTaskDeleteBtn");
                                deleteButton.setVisibility(!task.active ? 0 : 8);
                                deleteButton.setOnClickListener(new DeleteTaskClickListener(this, task));
                                Intrinsics.checkNotNullExpressionValue(startButton, "itemBinding.itemTaskStartBtn");
                                startButton.setVisibility(!task.active ? 0 : 8);
                                startButton.setOnClickListener(new StartTaskClickListener(this, task));
                                Intrinsics.checkNotNullExpressionValue(stopButton, "itemBinding.itemTaskStopBtn");
                                stopButton.setVisibility(!task.active ? 8 : 0);
                                stopButton.setOnClickListener(new StopTaskClickListener(this, task));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
