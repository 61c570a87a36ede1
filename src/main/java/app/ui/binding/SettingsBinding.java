/*
 * Holds thirteen view references from one layout: a LinearLayout root, an AdView, a FrameLayout,
 * two SeekBars, three TextViews, two SwitchMaterials, a Button, an EditText and a ProgressBar.
 * getRoot returns the root, and no lookup or validation happens in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AdView adView;

  public final FrameLayout container;

  public final SeekBar volumeSeek;

  public final TextView volumeLabel;

  public final SwitchMaterial soundSwitch;

  public final TextView intervalLabel;

  public final Button saveButton;

  public final SwitchMaterial fromNowSwitch;

  public final EditText titleEdit;

  public final SeekBar intervalSeek;

  public final TextView valueLabel;

  public final ProgressBar taskDetailsPb;

  /**
   * Parameters follow field declaration order and are stored without checks. The two SeekBars, two
   * SwitchMaterials and three TextViews share types, so passing two of them in swapped positions
   * still compiles and binds the wrong view.
   */
  public SettingsBinding(LinearLayout rootView, AdView adView,
      FrameLayout container, SeekBar volumeSeek, TextView volumeLabel,
      SwitchMaterial soundSwitch, TextView intervalLabel,
      Button saveButton, SwitchMaterial fromNowSwitch,
      EditText titleEdit, SeekBar intervalSeek, TextView valueLabel,
      ProgressBar taskDetailsPb) {
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
    this.volumeSeek = volumeSeek;
    this.volumeLabel = volumeLabel;
    this.soundSwitch = soundSwitch;
    this.intervalLabel = intervalLabel;
    this.saveButton = saveButton;
    this.fromNowSwitch = fromNowSwitch;
    this.titleEdit = titleEdit;
    this.intervalSeek = intervalSeek;
    this.valueLabel = valueLabel;
    this.taskDetailsPb = taskDetailsPb;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
