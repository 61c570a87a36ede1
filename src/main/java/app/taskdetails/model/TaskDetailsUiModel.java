/*
 * Holds one task's values as the details screen shows them, in public final fields. The
 * constructor stores each argument as given, with no checks, defaults or range limits.
 */
package app.taskdetails.model;

/**
 * The values the task details screen shows for one task.
 */
public final class TaskDetailsUiModel {
    public final String id;
    public final String title;
    public final boolean fromNow;
    public final long intervalSeconds;
    public final boolean withSound;
    public final int volumePercent;

    public TaskDetailsUiModel(String id, String title, boolean fromNow, long intervalSeconds, boolean withSound,
            int volumePercent) {
        this.id = id;
        this.title = title;
        this.fromNow = fromNow;
        this.intervalSeconds = intervalSeconds;
        this.withSound = withSound;
        this.volumePercent = volumePercent;
    }
}
