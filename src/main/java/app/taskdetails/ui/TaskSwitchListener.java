/*
 * Click listener for the sound switch that forwards the switch's new checked state to
 * TaskDetailsFragment.updateSoundSwitch.
 */
package app.taskdetails.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import h.k.b.i;

public final class TaskSwitchListener implements View.OnClickListener {

    public final TaskDetailsFragment fragment;

    public final SwitchMaterial switchView;

    public TaskSwitchListener(TaskDetailsFragment taskDetailsFragment, SwitchMaterial materialSwitch) {
        this.fragment = taskDetailsFragment;
        this.switchView = materialSwitch;
    }

    public final void onClick(View view) {
        TaskDetailsFragment fragment = this.fragment;
        CompoundButton switchView = this.switchView;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(fragment, "this$0");
        i.d(switchView, "$this_run");
        // isChecked already reflects the toggle, because CompoundButton flips its state before
        // click listeners run.
        fragment.updateSoundSwitch(switchView.isChecked());
    }
}
