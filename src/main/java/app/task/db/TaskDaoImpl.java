package app.task.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.task.db.model.ActiveTaskDbModel;
import app.task.db.model.TaskDbModel;

import b.a.e1;
import b.a.k;
import b.a.x0;

import d.i.b.e_2;
import d.r.g_2;
import d.r.j;
import d.r.n;
import d.r.v;
import d.r.x;
import d.r.y;
import d.t.a.f_2;

import h.i.d_2;
import h.k.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps the tasks and active_task tables to TaskDbModel and ActiveTaskDbModel. Booleans are stored
 * as 1 or 0, and id, title and taskId may be null.
 */
public final class TaskDaoImpl extends TaskDataSource {
  public final n __db;

  public final j<TaskDbModel> __insertionAdapterOfTaskDbModel;

  public final j<ActiveTaskDbModel> __insertionAdapterOfActiveTaskDbModel;

  public final x __preparedStmtOfDeleteTask;

  public final x __preparedStmtOfDeleteActiveTask;

  public TaskDaoImpl(n __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskDbModel = new j<TaskDbModel>(__db) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted and
        // the new one inserted, so this serves as both insert and update.
        return "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`fromNow`,`withSound`,`intervalSeconds`,`volumePercent`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, TaskDbModel value) {
        // Parameter indexes are 1-based and follow the column list of the INSERT above. Reordering
        // columns there means reordering these binds.
        if (value.id == null) {
          stmt.r(1);
        } else {
          stmt.k(1, value.id);
        }
        if (value.title == null) {
          stmt.r(2);
        } else {
          stmt.k(2, value.title);
        }
        // Booleans are written as 1 or 0, and the readers treat any non-zero value as true.
        final int _tmp = value.fromNow ? 1 : 0;
        stmt.G(3, _tmp);
        final int _tmp_1 = value.withSound ? 1 : 0;
        stmt.G(4, _tmp_1);
        stmt.G(5, value.intervalSeconds);
        stmt.G(6, value.volumePercent);
        final int _tmp_2 = value.active ? 1 : 0;
        stmt.G(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfActiveTaskDbModel = new j<ActiveTaskDbModel>(__db) {
      @Override
      public String c() {
        // The same replace rule applies here: a conflicting active_task row is overwritten, not
        // kept alongside the new one.
        return "INSERT OR REPLACE INTO `active_task` (`taskId`,`startTimestamp`) VALUES (?,?)";
      }

      @Override
      public void e(f_2 stmt, ActiveTaskDbModel value) {
        if (value.taskId == null) {
          stmt.r(1);
        } else {
          stmt.k(1, value.taskId);
        }
        stmt.G(2, value.startTimestamp);
      }
    };
    this.__preparedStmtOfDeleteTask = new x(__db) {
      @Override
      public String c() {
        // If no row matches the id, nothing is deleted and no error is raised.
        final String _query = "DELETE FROM tasks WHERE id=?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteActiveTask = new x(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every row of active_task is removed.
        final String _query = "DELETE FROM active_task";
        return _query;
      }
    };
  }

  @Override
  public Object getTaskById(final String id, d_2<? super TaskDbModel> p1) {
    final String _sql = "SELECT * FROM tasks WHERE id=?";
    // The 1 matches the single ? in the query; the parameterless queries pass 0.
    final v _statement = v.d(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.r(_argIndex);
    } else {
      _statement.k(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final var _callable = new Callable<TaskDbModel>() {
      @Override
      public TaskDbModel call() {
        final Cursor _cursor = d.r.b0.b_2.c(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order returned by SELECT * does not matter.
          final int _cursorIndexOfId = e_2.v(_cursor, "id");
          final int _cursorIndexOfTitle = e_2.v(_cursor, "title");
          final int _cursorIndexOfFromNow = e_2.v(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = e_2.v(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = e_2.v(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = e_2.v(_cursor, "volumePercent");
          final int _cursorIndexOfActive = e_2.v(_cursor, "active");
          final TaskDbModel _result;
          // Only the first row is read, and with no matching row the result is null.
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
          // Runs on every path, including an empty result and an exception while mapping the row.
          _cursor.close();
          _statement.i();
        }
      }
    };
    Object _value;
    // Inside an open transaction the query runs directly, otherwise it is dispatched as a cancellable coroutine
    if (__db.l() && __db.h()) {
      _value = _callable.call();
    } else {
      h.i.f_2 _context = ((h.i.j.a.c_2) p1).q_2;
      y _transactionElement = _context.get(y.o);
      h.i.e_2 _dispatcher;
      // Prefers the dispatcher carried by the y.o element of the caller's context. Falls back to
      // e_2.C(__db) when the element or its dispatcher is absent.
      if (_transactionElement == null || (_dispatcher = _transactionElement.r) == null) {
        _dispatcher = e_2.C(__db);
      }
      k _continuation = new k<>(e.b.b.c.a_2.X(p1), 1);
      _continuation.z();
      e1 _job = e.b.b.c.a_2.e0(x0.o, _dispatcher, 0, new d.r.d_2(_continuation, null, _dispatcher, _callable, _cancellationSignal), 2, null);
      _continuation.q(new d.r.e_2(_job, _dispatcher, _callable, _cancellationSignal));
      _value = _continuation.u();
    }
    return _value;
  }

  @Override
  public b.a.d2.b_2<ActiveTaskDbModel> activeTaskFlow() {
    final String _sql = "SELECT * FROM active_task";
    final v _statement = v.d(_sql, 0);
    // The table array lists active_task, the table this query reads; keep it in step with the SQL.
    return g_2.a(__db, false, new String[]{"active_task"}, new Callable<ActiveTaskDbModel>() {
      @Override
      public ActiveTaskDbModel call() throws Exception {
        // Only the cursor is closed on each call. _statement is kept until finalize, so call() can
        // run again with the same statement.
        final Cursor _cursor = d.r.b0.b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = e_2.v(_cursor, "taskId");
          final int _cursorIndexOfStartTimestamp = e_2.v(_cursor, "startTimestamp");
          final ActiveTaskDbModel _result;
          // Only the first row is read, so at most one active task is reported. An empty table
          // yields null.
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

      // finalize runs only when the callable is garbage collected, which the JVM may delay
      // indefinitely or never do.
      @Override
      protected void finalize() {
        _statement.i();
      }
    });
  }

  @Override
  public Object updateTask(final TaskDbModel task, d_2<? super h.g_2> p1) {
    return g_2.b(__db, true, new Callable<h.g_2>() {
      @Override
      public h.g_2 call() throws Exception {
        // n() is reached only if the insert returns normally, while f() in the finally block runs
        // on every path.
        TaskDaoImpl.this.__db.c();
        try {
          TaskDaoImpl.this.__insertionAdapterOfTaskDbModel.f(task);
          TaskDaoImpl.this.__db.n();
          return h.g_2.a;
        } finally {
          TaskDaoImpl.this.__db.f();
        }
      }
    }, p1);
  }

  @Override
  public Object insertTask(final ActiveTaskDbModel activeTask, d_2<? super h.g_2> p1) {
    return g_2.b(__db, true, new Callable<h.g_2>() {
      @Override
      public h.g_2 call() throws Exception {
        // Same order as updateTask: insert, then n(), with f() on every path.
        TaskDaoImpl.this.__db.c();
        try {
          TaskDaoImpl.this.__insertionAdapterOfActiveTaskDbModel.f(activeTask);
          TaskDaoImpl.this.__db.n();
          return h.g_2.a;
        } finally {
          TaskDaoImpl.this.__db.f();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteTask(final String id, d_2<? super h.g_2> p1) {
    return g_2.b(__db, true, new Callable<h.g_2>() {
      @Override
      public h.g_2 call() throws Exception {
        final f_2 _stmt = TaskDaoImpl.this.__preparedStmtOfDeleteTask.a();
        int _argIndex = 1;
        if (id == null) {
          _stmt.r(_argIndex);
        } else {
          _stmt.k(_argIndex, id);
        }
        TaskDaoImpl.this.__db.c();
        try {
          _stmt.m();
          TaskDaoImpl.this.__db.n();
        } catch (Throwable _exception) {
          TaskDaoImpl.this.__db.f();
          TaskDaoImpl.this.__preparedStmtOfDeleteTask.d(_stmt);
          throw _exception;
        }
        // On the success path, f() runs here and flag a is cleared only when _stmt is the cached
        // c. The failure path instead passes _stmt to d().
        TaskDaoImpl.this.__db.f();
        final x _preparedStmt = TaskDaoImpl.this.__preparedStmtOfDeleteTask;
        // Unlock the shared statement so it can be reused
        if (_stmt == _preparedStmt.c) {
          _preparedStmt.a.set(false);
        }
        return h.g_2.a;
      }
    }, p1);
  }

  @Override
  public Object stopActiveTasks(d_2<? super h.g_2> p1) {
    return g_2.b(__db, true, new Callable<h.g_2>() {
      @Override
      public h.g_2 call() throws Exception {
        final f_2 _stmt = TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask.a();
        TaskDaoImpl.this.__db.c();
        try {
          _stmt.m();
          TaskDaoImpl.this.__db.n();
        } catch (Throwable _exception) {
          TaskDaoImpl.this.__db.f();
          TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask.d(_stmt);
          throw _exception;
        }
        // Same ending as deleteTask: f() runs, then a is cleared only for the cached c statement.
        TaskDaoImpl.this.__db.f();
        final x _preparedStmt = TaskDaoImpl.this.__preparedStmtOfDeleteActiveTask;
        // Unlock the shared statement so it can be reused
        if (_stmt == _preparedStmt.c) {
          _preparedStmt.a.set(false);
        }
        return h.g_2.a;
      }
    }, p1);
  }

  @Override
  public Object saveTask(final ActiveTaskDbModel activeTask, d_2<? super h.g_2> p1) {
    // Runs the base implementation inside a database transaction
    return e_2.e0(__db, new l() {
      @Override
      public Object k(Object continuation) {
        // Any method that saveTaskImpl calls on the TaskDaoImpl.this argument dispatches to the
        // overrides in this class.
        return TaskDataSource.saveTaskImpl(TaskDaoImpl.this, activeTask, (d_2) continuation);
      }
    }, p1);
  }

  @Override
  public b.a.d2.b_2<TaskDbModel> taskFlowById(final String id) {
    final String _sql = "SELECT * FROM tasks WHERE id=?";
    final v _statement = v.d(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so each returned flow stays tied to that one id.
    if (id == null) {
      _statement.r(_argIndex);
    } else {
      _statement.k(_argIndex, id);
    }
    return g_2.a(__db, false, new String[]{"tasks"}, new Callable<TaskDbModel>() {
      @Override
      public TaskDbModel call() throws Exception {
        final Cursor _cursor = d.r.b0.b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e_2.v(_cursor, "id");
          final int _cursorIndexOfTitle = e_2.v(_cursor, "title");
          final int _cursorIndexOfFromNow = e_2.v(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = e_2.v(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = e_2.v(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = e_2.v(_cursor, "volumePercent");
          final int _cursorIndexOfActive = e_2.v(_cursor, "active");
          final TaskDbModel _result;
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
        _statement.i();
      }
    });
  }

  @Override
  public b.a.d2.b_2<List<TaskDbModel>> tasksFlow() {
    final String _sql = "SELECT * FROM tasks";
    final v _statement = v.d(_sql, 0);
    return g_2.a(__db, false, new String[]{"tasks"}, new Callable<List<TaskDbModel>>() {
      @Override
      public List<TaskDbModel> call() throws Exception {
        final Cursor _cursor = d.r.b0.b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e_2.v(_cursor, "id");
          final int _cursorIndexOfTitle = e_2.v(_cursor, "title");
          final int _cursorIndexOfFromNow = e_2.v(_cursor, "fromNow");
          final int _cursorIndexOfWithSound = e_2.v(_cursor, "withSound");
          final int _cursorIndexOfIntervalSeconds = e_2.v(_cursor, "intervalSeconds");
          final int _cursorIndexOfVolumePercent = e_2.v(_cursor, "volumePercent");
          final int _cursorIndexOfActive = e_2.v(_cursor, "active");
          // The list is sized from getCount(). moveToNext from the start position visits every
          // row, so an empty table gives an empty list, never null.
          final List<TaskDbModel> _result = new ArrayList<TaskDbModel>(_cursor.getCount());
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
        _statement.i();
      }
    });
  }
}
