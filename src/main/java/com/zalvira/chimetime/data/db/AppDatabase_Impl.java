/*
 * Room's concrete database for AppDatabase at schema version 2. The open helper creates or drops
 * both tables and registers the open database with the invalidation tracker. The tracker watches
 * tasks and active_task. clearAllTables empties both tables in one transaction. The DAO is created
 * lazily, once per database instance.
 */
package com.zalvira.chimetime.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.task.db.TaskDaoImpl;

/**
 * The implementation of AppDatabase that Room.databaseBuilder instantiates by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile TaskDaoImpl _taskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets schema version 2, which matches MIGRATION_1_2's target. The
    // "app_database_2" string is the identity hash that RoomOpenHelper compares with the one
    // stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_TASKS);
        _db.execSQL(CREATE_ACTIVE_TASK);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tasks`");
        _db.execSQL("DROP TABLE IF EXISTS `active_task`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation always reports success, so a migrated schema is never checked against the
        // expected tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, since the tracker works on the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "app_database_2");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming both tables lets observers of either one be notified when it changes.
    return new InvalidationTracker(this, "tasks", "active_task");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If the second DELETE throws, setTransactionSuccessful is skipped, and endTransaction rolls
    // back both deletes.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `tasks`");
      _db.execSQL("DELETE FROM `active_task`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public TaskDaoImpl taskDao() {
    // The volatile field lets later calls skip the lock. The second check inside the lock keeps
    // two threads from each creating a DAO.
    if (_taskDao == null) {
      synchronized (this) {
        if (_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
      }
    }
    return _taskDao;
  }
}
