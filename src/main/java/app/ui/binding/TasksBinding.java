/*
 * Holds eight view references from one layout: a LinearLayout root, an AdView, two
 * FloatingActionButtons, a FrameLayout, two TextViews and a RecyclerView. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TasksBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AdView adView;

  public final FloatingActionButton addTaskButton;

  public final FrameLayout container;

  public final TextView emptyText;

  public final TextView hintText;

  public final RecyclerView recyclerView;

  public final FloatingActionButton settingsButton;

  /**
   * Parameters follow field declaration order and are stored as given. The two buttons and the two
   * TextViews share types, so a positional swap compiles and binds the wrong view.
   */
  public TasksBinding(LinearLayout rootView, AdView adView,
      FloatingActionButton addTaskButton, FrameLayout container,
      TextView emptyText, TextView hintText, RecyclerView recyclerView,
      FloatingActionButton settingsButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.addTaskButton = addTaskButton;
    this.container = container;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.settingsButton = settingsButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
