package app.ui.screens;

/**
 * A screen which can customize the back handling.
 * */
public interface BackHandler {
    /**
     * Tries to intercept the Back navigation press from the user.
     *
     * @return `true` if the Back request was consumed by the screen.
     * */
    boolean consumeBackPress();
}
