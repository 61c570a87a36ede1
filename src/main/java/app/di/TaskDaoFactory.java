/*
 * Supplies the task DAO. get takes the cached AppDatabase, requires a non-null module and returns
 * the database's taskDao. AppComponent caches this provider, so the repository and the other
 * consumers share one DAO.
 */
package app.di;

import app.task.db.TaskDataSource;

import com.zalvira.chimetime.data.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskDaoFactory implements Provider {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    @Override
    public Object get() {
        AppModule module = this.module;
        AppDatabase database = databaseProvider.get();
        Objects.requireNonNull(module);
        h.k.b.i.d(database, "db");
        TaskDataSource dataSource = database.taskDao();
        // A null DAO fails at provision time with this message, not later inside a consumer.
        Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }

    public TaskDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }
}
