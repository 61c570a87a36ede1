/*
 * Immutable value for one task: id, title, two flags, an interval in seconds, a volume percentage
 * and an active flag. Equality, hash and text cover all seven fields.
 */
package app.task.db.model;

import h.k.b.i;

public final class TaskDbModel {
    public final String id;
    public final String title;
    public final boolean fromNow;
    public final boolean withSound;
    public final long intervalSeconds;
    public final int volumePercent;
    public final boolean active;

    /**
     * Values are stored as given; no range is enforced on intervalSeconds or volumePercent here.
     */
    public TaskDbModel(String id, String title, boolean fromNow, boolean withSound, long intervalSeconds,
            int volumePercent, boolean active) {
        i.d(id, "id");
        i.d(title, "title");
        this.id = id;
        this.title = title;
        this.fromNow = fromNow;
        this.withSound = withSound;
        this.intervalSeconds = intervalSeconds;
        this.volumePercent = volumePercent;
        this.active = active;
    }

    /**
     * Compares all seven fields in declaration order and returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskDbModel)) {
            return false;
        }
        TaskDbModel other = (TaskDbModel) o;
        if (!i.a(id, other.id)) {
            return false;
        }
        if (!i.a(title, other.title)) {
            return false;
        }
        if (fromNow != other.fromNow) {
            return false;
        }
        if (withSound != other.withSound) {
            return false;
        }
        if (intervalSeconds != other.intervalSeconds) {
            return false;
        }
        if (volumePercent != other.volumePercent) {
            return false;
        }
        return active == other.active;
    }

    /**
     * Folds the fields with a 31 multiplier, with each boolean counting as 1 or 0. For example, id
     * "a" (97), title "b" (98), fromNow true and withSound false give 97*31+98 = 3105, then
     * 3105*31+1 = 96256, then 96256*31 = 2983936 before the interval is added. Int overflow wraps,
     * so the final value can be negative.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + (fromNow ? 1 : 0);
        result = result * 31 + (withSound ? 1 : 0);
        result = result * 31 + Long.hashCode(intervalSeconds);
        result = result * 31 + volumePercent;
        result = result * 31 + (active ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, which is also the constructor's argument order.
        return new StringBuilder("TaskDbModel(id=").append(id).append(", title=").append(title).append(", fromNow=")
                .append(fromNow).append(", withSound=").append(withSound).append(", intervalSeconds=")
                .append(intervalSeconds).append(", volumePercent=").append(volumePercent).append(", active=")
                .append(active).append(')').toString();
    }
}
