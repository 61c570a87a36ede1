package com.zalvira.chimetime.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.task.db.TaskDaoImpl;

/**
 * The app's Room database, "app_database.db": the tasks table and, since version 2, the active_task
 * table. AppDatabase_Impl is the implementation Room instantiates.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String CREATE_TASKS = "CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, "
            + "`title` TEXT NOT NULL, `fromNow` INTEGER NOT NULL, `withSound` INTEGER NOT NULL, "
            + "`intervalSeconds` INTEGER NOT NULL, `volumePercent` INTEGER NOT NULL, `active` INTEGER NOT NULL, "
            + "PRIMARY KEY(`id`))";

    public static final String CREATE_ACTIVE_TASK = "CREATE TABLE IF NOT EXISTS `active_task` (`taskId` TEXT NOT NULL, "
            + "`startTimestamp` INTEGER NOT NULL, PRIMARY KEY(`taskId`))";

    /**
     * Version 1 kept only the tasks table; version 2 adds active_task, and the tasks rows stay.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(CREATE_ACTIVE_TASK);
        }
    };

    public abstract TaskDaoImpl taskDao();
}
