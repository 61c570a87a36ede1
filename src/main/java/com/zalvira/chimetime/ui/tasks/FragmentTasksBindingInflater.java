/*
 * Builds the task screen's view binding from the fragment_tasks layout. The single shared instance
 * is handed to the fragment as its inflater function. Each required child view is looked up by ID
 * in a fixed order. The first one that is absent stops the lookup and causes an exception naming
 * that ID, so a broken layout fails at inflation rather than on later use.
 */
package com.zalvira.chimetime.ui.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.zalvira.chimetime.R;

import app.ui.binding.TasksBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin three-argument function object; super(3) records its arity.
 */
public final class FragmentTasksBindingInflater extends Lambda<TasksBinding> implements Function3<LayoutInflater,ViewGroup,Boolean,TasksBinding> {
    /**
     * Stateless, so one instance serves every fragment.
     */
    public static final FragmentTasksBindingInflater INSTANCE = new FragmentTasksBindingInflater();
   
    public FragmentTasksBindingInflater() {
        super(3);
    }

    @Override
    public TasksBinding invoke(LayoutInflater inflater,ViewGroup parent,Boolean attachToParent) {
        // The parent and attach flag passed in are not used here; the root is always inflated
        // detached, with no parent.
        View root=inflater.inflate(R.layout.fragment_tasks,null,false);
        // viewId always holds the ID being looked up, so after a break it names the view that was
        // missing.
        int viewId=R.id.tasks_ad_view;
        // Any break out of this labelled block skips the return and falls through to the exception
        // below.
        missingView:
        {
            AdView adView=root.findViewById(viewId);
            if(adView == null) {
                break missingView;
            } 
            viewId=R.id.tasks_add_fab;
            FloatingActionButton addTaskButton=root.findViewById(viewId);
            if(addTaskButton == null) {
                break missingView;
            } 
            viewId=R.id.tasks_content_layout;
            FrameLayout container=root.findViewById(viewId);
            if(container == null) {
                break missingView;
            } 
            viewId=R.id.tasks_loading_pb;
            TextView loadingText=root.findViewById(viewId);
            if(loadingText == null) {
                break missingView;
            } 
            viewId=R.id.tasks_no_items_tv;
            TextView noItemsText=root.findViewById(viewId);
            if(noItemsText == null) {
                break missingView;
            } 
            viewId=R.id.tasks_rv;
            androidx.recyclerview.widget.RecyclerView recyclerView=root.findViewById(viewId);
            if(recyclerView == null) {
                break missingView;
            } 
            viewId=R.id.tasks_stop_active_fab;
            FloatingActionButton settingsButton=root.findViewById(viewId);
            if(settingsButton == null) {
                break missingView;
            } 
            // Reached only when all seven views were found; the root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new TasksBinding((LinearLayout)root,adView,addTaskButton,container,loadingText,noItemsText,recyclerView,settingsButton);
        }
        // Report the first required view that the layout lacks
        String resourceName=root.getResources().getResourceName(viewId);
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // com.zalvira.chimetime:id/tasks_rv".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
