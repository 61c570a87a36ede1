/*
 * Hooks a screen uses to set the sound toggle and the title.
 */
package app.ui.screens;

public interface ScreenCallbacks {
    public void setSoundEnabled(boolean enabled);


    public void showTitle(String title);
}
