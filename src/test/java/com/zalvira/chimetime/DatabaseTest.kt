/*
 * Checks the Room storage reached through TestSupport's repository and the app component. It
 * covers saving and reading tasks, the flows that re-emit on change, the active task table keeping
 * one row, stopping and deleting, and opening a database file written at schema version 1. Each
 * test body runs in runBlocking, so each suspend call completes before the next line.
 */
package com.zalvira.chimetime

import android.database.sqlite.SQLiteDatabase
import app.task.db.model.ActiveTaskDbModel
import com.zalvira.chimetime.TestSupport.app
import com.zalvira.chimetime.TestSupport.repository
import com.zalvira.chimetime.TestSupport.task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Job 14 and the storage that jobs 2 to 8 rest on: the Room database from AppComponent's providers. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val dao get() = repository.tasksDao

    @Test
    fun savedTaskComesBackAndFlowsEmitAgainAfterEachChange() = runBlocking {
        // The flow is collected on Dispatchers.Default into a blocking queue, so each emission can
        // be awaited with a 5-second poll. A timeout returns null and fails the equality. The
        // first emission is the empty table, followed by one per change.
        val titles = LinkedBlockingQueue<List<String>>()
        val watching = dao.tasksFlow().onEach { list -> titles.put(list.map { it.title }) }.launchIn(this + Dispatchers.Default)
        assertEquals(emptyList<String>(), titles.poll(5, TimeUnit.SECONDS))
        dao.updateTask(task("a", "Tea"))
        assertEquals(listOf("Tea"), titles.poll(5, TimeUnit.SECONDS))
        // Saving the same id again replaces the row rather than adding one, so the list still
        // holds a single title.
        dao.updateTask(task("a", "Green tea", volumePercent = 70))
        assertEquals(listOf("Green tea"), titles.poll(5, TimeUnit.SECONDS))
        // Cancelling ends the collection. The job is a child of runBlocking, which would otherwise
        // wait for it forever.
        watching.cancel()

        assertEquals(task("a", "Green tea", volumePercent = 70), dao.getTaskById("a"))
        assertEquals(70, repository.getTaskById("a").first()!!.volumePercent)
        // Both ways of reading an id that is not stored give null rather than throwing.
        assertNull(repository.getTaskById("missing").first())
        assertNull(repository.taskById("missing"))
    }

    @Test
    fun saveTaskLeavesOnlyTheNewActiveTaskAndStopAndDeleteRemoveRows() = runBlocking {
        dao.updateTask(task("a", "Tea"))
        dao.updateTask(task("b", "Stretch"))
        // Inserting a second active task leaves only that one: the read returns b with 2000, and
        // COUNT(*) on active_task is 1.
        repository.insertActiveTask(ActiveTaskDbModel("a", 1000))
        repository.insertActiveTask(ActiveTaskDbModel("b", 2000))
        assertEquals(ActiveTaskDbModel("b", 2000), repository.getActiveTask().first())
        val count = app.component.appDatabaseProvider.get().openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM active_task").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, count)

        // Stopping empties active_task, while deleting a removes only its own row.
        dao.stopActiveTasks()
        assertNull(repository.getActiveTask().first())
        dao.deleteTask("a")
        assertEquals(listOf("b"), dao.tasksFlow().first().map { it.id })
    }

    @Test
    fun versionOneDatabaseOpensAtVersionTwoWithItsRows() = runBlocking {
        // Writes a version 1 file by hand before the test opens the app database; it holds the
        // tasks table with an active column and no active_task table. The first DAO call then
        // opens the file. The row ('a', 'Tea', 1, 0, 300, 20, 0) must come back with fromNow true,
        // sound off, 300 s and 20%, the version must read 2, and active_task must accept a row.
        val file = app.getDatabasePath("app_database.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `tasks` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `fromNow` INTEGER NOT NULL, " +
                "`withSound` INTEGER NOT NULL, `intervalSeconds` INTEGER NOT NULL, `volumePercent` INTEGER NOT NULL, " +
                "`active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("INSERT INTO tasks VALUES ('a', 'Tea', 1, 0, 300, 20, 0)")
            db.version = 1
        }

        assertEquals(task("a", "Tea", withSound = false, intervalSeconds = 300, volumePercent = 20), dao.getTaskById("a"))
        assertEquals(2, app.component.appDatabaseProvider.get().openHelper.readableDatabase.version)
        repository.insertActiveTask(ActiveTaskDbModel("a", 5))
        assertEquals(ActiveTaskDbModel("a", 5), repository.getActiveTask().first())
    }
}
