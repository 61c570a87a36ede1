package app.alarm;

import android.content.Context;

import app.task.repository.TasksRepository;

/**
 * Provider that builds a new TaskAlarmScheduler on every get() call, resolving both dependencies
 * from their providers at that moment.
 */
public final class TaskAlarmReceiverFactory implements g.a.a_2 {

    public TaskAlarmReceiverFactory(g.a.a_2<Context> contextProvider, g.a.a_2<TasksRepository> taskManagerProvider) {
        this.contextProvider = contextProvider;
        this.taskManagerProvider = taskManagerProvider;
    }

    public final g.a.a_2<Context> contextProvider;
    public final g.a.a_2<TasksRepository> taskManagerProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        TasksRepository tasksRepository = taskManagerProvider.get();
        return new TaskAlarmScheduler(context, tasksRepository);
    }
}
