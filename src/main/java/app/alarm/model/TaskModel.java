/*
 * Immutable description of a repeating task: its id, title, interval in seconds, whether repeats
 * start now, and its sound settings. equals and hashCode cover the same six fields, so two
 * instances built from identical values are interchangeable in comparisons and as map keys.
 */
package app.alarm.model;

import h.k.b.i;

/**
 * A task entity.
 * */
public final class TaskModel {

    public TaskModel(String id, String title, boolean fromNow, long intervalSeconds, boolean withSound, int volumePercent) {
        this.id = id;
        this.title = title;
        this.fromNow = fromNow;
        this.intervalSeconds = intervalSeconds;
        this.withSound = withSound;
        this.volumePercent = volumePercent;
    }

    /**
     * Task unique ID.
     * */
    public final String id;

    /**
     * Task title.
     * */
    public final String title;

    /**
     * Whether to start the repeats from now.
     * */
    public final boolean fromNow;

    /**
     * The interval of repeats, in seconds.
     * */
    public final long intervalSeconds;

    /**
     * Whether to play the sound on alarm.
     * */
    public final boolean withSound;

    /**
     * Volume of the chime, in percent.
     * */
    public final int volumePercent;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskModel)) {
            return false;
        }
        TaskModel model = (TaskModel) other;
        // id and title are compared through i.a, and the four primitive fields with ==, so every
        // field must match for two tasks to be equal.
        return i.a(id, model.id)
                && i.a(title, model.title)
                && fromNow == model.fromNow
                && intervalSeconds == model.intervalSeconds
                && withSound == model.withSound
                && volumePercent == model.volumePercent;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold in declaration order, with booleans counted as 1 or 0; for
        // example, tasks that differ only in fromNow get hashes 31^3 = 29791 apart. id and title
        // are dereferenced directly, so both must be non-null here.
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + (fromNow ? 1 : 0);
        // Long.hashCode XORs the upper and lower 32 bits, so intervals beyond the int range still
        // affect the hash.
        result = result * 31 + Long.hashCode(intervalSeconds);
        result = result * 31 + (withSound ? 1 : 0);
        return result * 31 + volumePercent;
    }

    @Override
    public String toString() {
        return "TaskModel(id=" + id + ", title=" + title + ", fromNow=" + fromNow
                + ", intervalSeconds=" + intervalSeconds + ", withSound=" + withSound
                + ", volumePercent=" + volumePercent + ')';
    }
}
