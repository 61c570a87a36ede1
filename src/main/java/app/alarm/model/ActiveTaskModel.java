package app.alarm.model;

import h.k.b.i;

import java.time.Instant;

/**
 * A scheduled task with some initial start time.
 * */
public final class ActiveTaskModel {

    public ActiveTaskModel(TaskModel task, Instant startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    /**
     * Description of the task.
     * */
    public final TaskModel task;

    /**
     * Start time mark from which the task is running.
     * */
    public final Instant startTime;

    /**
     * Value equality over task and start time: the same task started at two different instants is
     * a different active task.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveTaskModel)) {
            return false;
        }
        ActiveTaskModel model = (ActiveTaskModel) other;
        return i.a(task, model.task) && i.a(startTime, model.startTime);
    }

    @Override
    public int hashCode() {
        // Folds exactly the two fields compared in equals, with 31 as multiplier, so equal models
        // hash alike.
        return task.hashCode() * 31 + startTime.hashCode();
    }

    @Override
    public String toString() {
        return "ActiveTaskModel(task=" + task + ", startTime=" + startTime + ')';
    }
}
