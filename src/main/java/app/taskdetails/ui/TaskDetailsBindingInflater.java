/*
 * Turns the task details layout into a SettingsBinding. It inflates the layout, then looks up the
 * required views one at a time in a fixed order. At the first view that is absent it stops and
 * throws, naming that view. The shared INSTANCE is what TaskDetailsFragment supplies as its
 * binding inflater.
 */
package app.taskdetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.zalvira.chimetime.R;

import app.ui.binding.SettingsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates fragment_task_details and fails unless every view the binding needs is present; shared
 * through INSTANCE. The layout has no interval caption, so intervalLabel stays null.
 */
public final class TaskDetailsBindingInflater extends Lambda<SettingsBinding> implements Function3<LayoutInflater,ViewGroup,Boolean,SettingsBinding> {
    /**
     * The class holds no state, so this one instance is reused for every inflation.
     */
    public static final TaskDetailsBindingInflater INSTANCE = new TaskDetailsBindingInflater();

    public TaskDetailsBindingInflater() {
        // Kotlin's Lambda base takes the function's arity: 3 matches the three parameters of
        // invoke.
        super(3);
    }

    @Override
    public SettingsBinding invoke(LayoutInflater inflater,ViewGroup parent,Boolean attachToParent) {
        // The parent and attachToParent arguments are ignored. The root is always inflated with no
        // parent and is not attached, so it gets no layout params from a container.
        View root=inflater.inflate(R.layout.fragment_task_details,null,false);
        // viewId is set before each lookup, so when a lookup fails it still holds the missing
        // view's id for the message thrown after the block.
        int viewId=R.id.task_details_ad_view;
        // This labelled block has one normal exit, the return. Every break skips that return and
        // falls through to the throw. Checks run in order, so only the first missing view is
        // reported: if both the save button and the title field are absent, the message names
        // task_details_save_btn.
        missingView:
        {
            AdView adView=root.findViewById(viewId);
            if(adView == null) {
                break missingView;
            }
            viewId=R.id.task_details_content_layout;
            FrameLayout container=root.findViewById(viewId);
            if(container == null) {
                break missingView;
            }
            viewId=R.id.task_details_interval_sb;
            SeekBar intervalSeek=root.findViewById(viewId);
            if(intervalSeek == null) {
                break missingView;
            }
            viewId=R.id.task_details_interval_tv;
            TextView intervalText=root.findViewById(viewId);
            if(intervalText == null) {
                break missingView;
            }
            viewId=R.id.task_details_sound_switch;
            SwitchMaterial soundSwitch=root.findViewById(viewId);
            if(soundSwitch == null) {
                break missingView;
            }
            viewId=R.id.task_details_save_btn;
            Button saveButton=root.findViewById(viewId);
            if(saveButton == null) {
                break missingView;
            }
            viewId=R.id.task_details_from_now_switch;
            SwitchMaterial fromNowSwitch=root.findViewById(viewId);
            if(fromNowSwitch == null) {
                break missingView;
            }
            viewId=R.id.task_details_title_et;
            EditText titleEdit=root.findViewById(viewId);
            if(titleEdit == null) {
                break missingView;
            }
            viewId=R.id.task_details_volume_sb;
            SeekBar volumeSeek=root.findViewById(viewId);
            if(volumeSeek == null) {
                break missingView;
            }
            viewId=R.id.task_details_volume_tv;
            TextView volumeText=root.findViewById(viewId);
            if(volumeText == null) {
                break missingView;
            }
            viewId=R.id.task_details_pb;
            ProgressBar progressBar=root.findViewById(viewId);
            if(progressBar == null) {
                break missingView;
            }
            // The binding's volumeSeek and volumeLabel carry the interval, and its intervalSeek
            // and valueLabel the volume, as TaskDetailsObserver and TaskSaveClickListener use them.
            return new SettingsBinding((LinearLayout)root,adView,container,intervalSeek,intervalText,soundSwitch,null,
                    saveButton,fromNowSwitch,titleEdit,volumeSeek,volumeText,progressBar);
        }
        // getResourceName gives the full resource name in package:type/entry form, which makes the
        // message point at the exact view.
        String resourceName=root.getResources().getResourceName(viewId);
        // The method throws rather than returning null, so callers never get a binding that lacks
        // a view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
