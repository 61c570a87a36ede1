/*
 * Binds the app bar views. bind treats the given root as the LinearLayout toolbar, finds the back
 * button and title by id, and builds the binding, or throws naming the first id not found. getRoot
 * returns that same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvira.chimetime.R;

public final class AppBarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout toolbarLayout;

  public final ImageButton backButton;

  public final TextView titleText;

  public AppBarBinding(LinearLayout rootView, LinearLayout toolbarLayout,
      ImageButton backButton, TextView titleText) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AppBarBinding bind(View rootView) {
    // The root is the toolbar layout itself; a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    LinearLayout toolbarLayout = (LinearLayout) rootView;

    int id;
    // id always holds the id currently being searched, so after a break it names the missing view.
    missingId: {
      id = R.id.appbar_back;
      ImageButton backButton = rootView.findViewById(R.id.appbar_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      TextView titleText = rootView.findViewById(R.id.appbar_title);
      if (titleText == null) {
        break missingId;
      }

      // rootView and toolbarLayout receive the same view object.
      return new AppBarBinding(toolbarLayout, toolbarLayout, backButton, titleText);
    }
    // For a missing title, the message ends with the resource name for appbar_title, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
