/*
 * Stores task rows in a `tasks` table and active-task rows in an `active_task` table of a
 * Room-backed SQLite database. It offers one-shot suspend reads and writes, plus flows that re-run
 * their query whenever the named table changes. Each write runs through CoroutinesRoom.execute
 * inside its own begin/commit/end transaction. Upserts use INSERT OR REPLACE, so a row that
 * conflicts on a key is replaced rather than rejected. Each read acquires a pooled RoomSQLiteQuery
 * that must be released exactly once: after the single read for one-shot queries, or when the
 * flow's callable is finalized. saveTask runs the superclass logic inside withTransaction so its
 * calls back into this class commit or roll back together.
 */
package app.task.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.task.db.model.ActiveTaskDbModel;
import app.task.db.model.TaskDbModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor builds all insert adapters and shared delete statements once over the given
 * database, and every method reuses them.
 */
public final class TaskDaoImpl extends TaskDataSource {
  /**
   * Used for every query, every transaction and every flow's table-change tracking.
   */
  public final RoomDatabase __db;

  /**
   * Writes a TaskDbModel into the seven placeholders of the tasks upsert.
   */
  public final EntityInsertionAdapter<TaskDbModel> __insertionAdapterOfTaskDbModel;

  public final EntityInsertionAdapter<ActiveTaskDbModel> __insertionAdapterOfActiveTaskDbModel;

  /**
   * One compiled DELETE reused across calls; each acquire() must be matched by release() before
   * another caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  public final SharedSQLiteStatement __preparedStmtOfDeleteActiveTask;

  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskDbModel = new EntityInsertionAdapter<TaskDbModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 7 below; reordering one without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`fromNow`,`withSound`,`intervalSeconds`,`volumePercent`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDbModel value) {
        // A null id is bound as SQL NULL instead of throwing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        // Booleans are stored as integers (true → 1, false → 0) and read back as "!= 0", so a
        // stored 2 would also read as true.
        final int _tmp = value.fromNow ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.withSound ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.intervalSeconds);
        // volumePercent is an int widened to long for binding; no range check is applied here.
        stmt.bindLong(6, value.volumePercent);
        final int _tmp_2 = value.active ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfActiveTaskDbModel = new EntityInsertionAdapter<ActiveTaskDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_task` (`taskId`,`startTimestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveTaskDbModel value) {
        if (value.taskId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.taskId);
        }
        // startTimestamp is bound as-is; no null check is needed because it is a primitive long.
        stmt.bindLong(2, value.startTimestamp);
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If the bound id is null, "id=NULL" matches no row in SQL, so nothing is deleted.
        final String _query = "DELETE FROM tasks WHERE id=?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteActiveTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters and removes every row of active_task.
        final String _query = "DELETE FROM active_task";
        return _query;
      }
    };
  }

  @Override
  public Object getTaskById(final String id, Continuation<? super TaskDbModel> p1) {
    final String _sql = "SELECT * FROM tasks WHERE id=?";
    // The 1 is the argument count; the statement comes from Room's pool and is returned by
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can abort the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final var _callable = new Callable<TaskDbModel>() {
      @Override
      public TaskDbModel call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per query, so the order of columns that SELECT *
          // returns does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFromNow = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = CursorUtil.getColumnIndexOrThrow(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePercent");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final TaskDbModel _result;
          // Only the first row is mapped; when no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFromNow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromNow);
            _tmpFromNow = _tmp != 0;
            final boolean _tmpWithSound;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWithSound);
            _tmpWithSound = _tmp_1 != 0;
            final long _tmpIntervalSeconds;
            _tmpIntervalSeconds = _cursor.getLong(_cursorIndexOfIntervalSeconds);
            final int _tmpVolumePercent;
            _tmpVolumePercent = _cursor.getInt(_cursorIndexOfVolumePercent);
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            _result = new app.task.db.model.TaskDbModel(_tmpId,_tmpTitle,_tmpFromNow,_tmpWithSound,_tmpIntervalSeconds,_tmpVolumePercent,_tmpActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot reads release the pooled statement here because the callable never runs
          // again; the flows below instead release in finalize().
          _statement.release();
        }
      }
    };
    Object _value;
    // Inside an open transaction the query runs directly, otherwise it is dispatched as a cancellable coroutine
    if (__db.isOpen() && __db.inTransaction()) {
      _value = _callable.call();
    } else {
      // The false flag sends this read to Room's query executor rather than its transaction
      // executor; the returned Object is either the result or Kotlin's suspension marker.
      _value = CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, p1);
    }
    return _value;
  }

  @Override
  public Flow<ActiveTaskDbModel> activeTaskFlow() {
    final String _sql = "SELECT * FROM active_task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable whenever active_task is written, and emits null once the table is
    // empty.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"active_task"}, new Callable<ActiveTaskDbModel>() {
      @Override
      public ActiveTaskDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final ActiveTaskDbModel _result;
          // Only the first row is read, so if the table holds several rows, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _result = new app.task.db.model.ActiveTaskDbModel(_tmpTaskId,_tmpStartTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateTask(final TaskDbModel task, Continuation<? super Unit> p1) {
    // Because the adapter uses INSERT OR REPLACE, this also inserts a task that does not exist
    // yet. The true flag routes the work to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Without setTransactionSuccessful(), endTransaction() in the finally block rolls the
        // insert back, so an exception from insert() leaves the table unchanged.
        TaskDaoImpl.this.__db.beginTransaction();
        try {
          TaskDaoImpl.this.__insertionAdapterOfTaskDbModel.insert(task);
          TaskDaoImpl.this.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TaskDaoImpl.this.__db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertTask(final ActiveTaskDbModel activeTask, Continuation<? super Unit> p1) {
    // Writes an active_task row with the same upsert and transaction pattern as updateTask.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        TaskDaoImpl.this.__db.beginTransaction();
        try {
          TaskDaoImpl.this.__insertionAdapterOfActiveTaskDbModel.insert(activeTask);
          TaskDaoImpl.this.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TaskDaoImpl.this.__db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteTask(final String id, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction starts; every path after this point must call
        // release(_stmt) or the shared statement stays locked.
        final SupportSQLiteStatement _stmt = TaskDaoImpl.this.__preparedStmtOfDeleteTask.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        TaskDaoImpl.this.__db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          TaskDaoImpl.this.__db.setTransactionSuccessful();
        } catch (Throwable _exception) {
          TaskDaoImpl.this.__db.endTransaction();
          TaskDaoImpl.this.__preparedStmtOfDeleteTask.release(_stmt);
          throw _exception;
        }
        // On both paths the transaction ends and _stmt goes back with release().
        TaskDaoImpl.this.__db.endTransaction();
        // Unlock the shared statement so it can be reused
        TaskDaoImpl.this.__preparedStmtOfDeleteTask.release(_stmt);
        return Unit.INSTANCE;
      }
    }, p1);
  }

  @Override
  public Object stopActiveTasks(Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There is nothing to bind, and the statement clears the whole active_task table.
        final SupportSQLiteStatement _stmt = TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask.acquire();
        TaskDaoImpl.this.__db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          TaskDaoImpl.this.__db.setTransactionSuccessful();
        } catch (Throwable _exception) {
          TaskDaoImpl.this.__db.endTransaction();
          TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask.release(_stmt);
          throw _exception;
        }
        // Same ending as deleteTask.
        TaskDaoImpl.this.__db.endTransaction();
        // Unlock the shared statement so it can be reused
        TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask.release(_stmt);
        return Unit.INSTANCE;
      }
    }, p1);
  }

  @Override
  public Object saveTask(final ActiveTaskDbModel activeTask, Continuation<? super Unit> p1) {
    // Runs the base implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // Any method that the base saveTask calls on this object dispatches to the overrides in
        // this class.
        return TaskDaoImpl.super.saveTask(activeTask, continuation);
      }
    }, p1);
  }

  @Override
  public Flow<TaskDbModel> taskFlowById(final String id) {
    // The id is bound once when the flow is created, so the flow always tracks that one id.
    final String _sql = "SELECT * FROM tasks WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Invalidation is per table, not per row, so a write to any task re-runs this query and may
    // emit an unchanged value.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tasks"}, new Callable<TaskDbModel>() {
      @Override
      public TaskDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFromNow = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = CursorUtil.getColumnIndexOrThrow(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePercent");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final TaskDbModel _result;
          // Emits null after the task with this id is deleted.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFromNow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromNow);
            _tmpFromNow = _tmp != 0;
            final boolean _tmpWithSound;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWithSound);
            _tmpWithSound = _tmp_1 != 0;
            final long _tmpIntervalSeconds;
            _tmpIntervalSeconds = _cursor.getLong(_cursorIndexOfIntervalSeconds);
            final int _tmpVolumePercent;
            _tmpVolumePercent = _cursor.getInt(_cursorIndexOfVolumePercent);
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            _result = new app.task.db.model.TaskDbModel(_tmpId,_tmpTitle,_tmpFromNow,_tmpWithSound,_tmpIntervalSeconds,_tmpVolumePercent,_tmpActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TaskDbModel>> tasksFlow() {
    final String _sql = "SELECT * FROM tasks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tasks"}, new Callable<List<TaskDbModel>>() {
      @Override
      public List<TaskDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFromNow = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = CursorUtil.getColumnIndexOrThrow(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePercent");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<TaskDbModel> _result = new ArrayList<TaskDbModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext() visits each row exactly once.
          while(_cursor.moveToNext()) {
            final TaskDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpFromNow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromNow);
            _tmpFromNow = _tmp != 0;
            final boolean _tmpWithSound;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWithSound);
            _tmpWithSound = _tmp_1 != 0;
            final long _tmpIntervalSeconds;
            _tmpIntervalSeconds = _cursor.getLong(_cursorIndexOfIntervalSeconds);
            final int _tmpVolumePercent;
            _tmpVolumePercent = _cursor.getInt(_cursorIndexOfVolumePercent);
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            _item = new app.task.db.model.TaskDbModel(_tmpId,_tmpTitle,_tmpFromNow,_tmpWithSound,_tmpIntervalSeconds,_tmpVolumePercent,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
