/*
 * Provider that returns a new TaskMapper on each get. Its single shared factory sits in
 * InstanceHolder, which is initialized on first access.
 */
package app.task.mapper;

import javax.inject.Provider;

public final class TaskMapperFactory implements Provider {
    @Override
    public Object get() {
        return new TaskMapper();
    }

    public static final class InstanceHolder {
        public static final TaskMapperFactory INSTANCE = new TaskMapperFactory();
    }
}
