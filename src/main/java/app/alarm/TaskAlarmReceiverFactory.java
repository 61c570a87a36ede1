/*
 * Supplies ChimeDelegate instances for dependency injection: each get() call pulls a Context and a
 * TasksRepository from the two stored providers and passes them to a new ChimeDelegate.
 */
package app.alarm;

import android.content.Context;

import app.task.repository.TasksRepository;

import javax.inject.Provider;

public final class TaskAlarmReceiverFactory implements Provider {

    public TaskAlarmReceiverFactory(Provider<Context> contextProvider, Provider<TasksRepository> taskManagerProvider) {
        this.contextProvider = contextProvider;
        this.taskManagerProvider = taskManagerProvider;
    }

    public final Provider<Context> contextProvider;
    public final Provider<TasksRepository> taskManagerProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        TasksRepository tasksRepository = taskManagerProvider.get();
        // A new object is built on every call; nothing is cached here.
        return new ChimeDelegate(context, tasksRepository);
    }
}
