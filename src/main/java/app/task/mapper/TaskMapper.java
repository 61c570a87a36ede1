/*
 * Copies a TaskDbModel into a TaskModel and leaves out the active flag.
 */
package app.task.mapper;

import app.alarm.model.TaskModel;
import app.task.db.model.TaskDbModel;

import h.k.b.i;

public final class TaskMapper {
    public final TaskModel map(TaskDbModel taskDbModel) {
        i.d(taskDbModel, "taskDbModel");
        // TaskModel takes intervalSeconds before withSound, the reverse of their order in
        // TaskDbModel, so the arguments are reordered here.
        return new TaskModel(taskDbModel.id, taskDbModel.title, taskDbModel.fromNow, taskDbModel.intervalSeconds,
                taskDbModel.withSound, taskDbModel.volumePercent);
    }
}
