/*
 * Holds a LinearLayout root, a nested AppBarBinding, a BottomNavigationView and a FrameLayout
 * container, as given. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * App bar views are reached through this nested binding's fields, such as appBar.titleText, not
   * directly here.
   */
  public final AppBarBinding appBar;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout container;

  public MainBinding(LinearLayout rootView, AppBarBinding appBar,
      BottomNavigationView bottomNavigation, FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
