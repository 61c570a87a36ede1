/*
 * Holds the views of a layout whose LinearLayout root contains an app bar, kept as a nested
 * AppBarBinding, and a FrameLayout container. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppBarBinding appBar;

  public final FrameLayout container;

  public ContentBinding(LinearLayout rootView, AppBarBinding appBar,
      FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
