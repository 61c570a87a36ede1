/*
 * Builds the app's Room database. get takes the cached Context, requires a non-null module, and
 * builds AppDatabase over the file app_database.db with MIGRATION_1_2 registered. Every get builds
 * a new instance; AppComponent wraps this factory in DoubleCheck, so each component builds only
 * one.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalvira.chimetime.data.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        AppModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        h.k.b.i.d(context, "context");
        h.k.b.i.d(context, "context");
        // The file name decides which on-disk database is opened; a different name would start an
        // empty database instead of reading the existing file.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "app_database.db");
        // Registers the step from schema version 1 to 2. Room throws when it opens a file that
        // needs a version step with no registered migration.
        builder.addMigrations(AppDatabase.MIGRATION_1_2);
        RoomDatabase database = builder.build();
        h.k.b.i.c(database,
                "databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)\n                .addMigrations(MIGRATION_1_2)\n                .build()");
        // The raw builder's build returns RoomDatabase, so the cast narrows it to AppDatabase, the
        // class the builder was given.
        return (AppDatabase) database;
    }

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
