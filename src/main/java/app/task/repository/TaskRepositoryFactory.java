/*
 * Builds a TasksRepository from a data source and a mapper, each pulled from its provider on every
 * get. Any caching comes from the wrapper, which in AppComponent is DoubleCheck.
 */
package app.task.repository;

import app.task.db.TaskDataSource;
import app.task.mapper.TaskMapper;

import javax.inject.Provider;

public final class TaskRepositoryFactory implements Provider {
    public final Provider<TaskDataSource> sourceProvider;
    public final Provider<TaskMapper> mapperProvider;

    @Override
    public Object get() {
        TaskDataSource dataSource = sourceProvider.get();
        TaskMapper mapper = mapperProvider.get();
        return new TasksRepository(dataSource, mapper);
    }

    public TaskRepositoryFactory(Provider<TaskDataSource> sourceProvider, Provider<TaskMapper> mapperProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }
}
