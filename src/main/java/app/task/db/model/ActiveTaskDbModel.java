/*
 * Immutable value pairing a task id with a start timestamp; equality, hash and text are all built
 * from both fields.
 */
package app.task.db.model;

import h.k.b.i;

public final class ActiveTaskDbModel {
    public final String taskId;
    public final long startTimestamp;

    public ActiveTaskDbModel(String taskId, long startTimestamp) {
        i.d(taskId, "taskId");
        this.taskId = taskId;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveTaskDbModel)) {
            return false;
        }
        ActiveTaskDbModel other = (ActiveTaskDbModel) o;
        if (!i.a(taskId, other.taskId)) {
            return false;
        }
        return startTimestamp == other.startTimestamp;
    }

    @Override
    public int hashCode() {
        // For example, taskId "a" (hash 97) with startTimestamp 5 gives 97 * 31 + 5 = 3012.
        // Long.hashCode folds the high and low 32 bits, so timestamps beyond int range still
        // contribute.
        int result = taskId.hashCode() * 31;
        return Long.hashCode(startTimestamp) + result;
    }

    @Override
    public String toString() {
        // Produces text such as ActiveTaskDbModel(taskId=a, startTimestamp=5).
        return new StringBuilder("ActiveTaskDbModel(taskId=").append(taskId).append(", startTimestamp=")
                .append(startTimestamp).append(')').toString();
    }
}
