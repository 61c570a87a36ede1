/*
 * A suspend function object for a flatMap-style step: for each active-task record, it collects
 * that task's mapped flow into the collector. With no active record, it emits a single null.
 */
package app.task.repository

import app.alarm.model.ActiveTaskModel
import app.task.db.model.ActiveTaskDbModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class ActiveTaskFlatMapLambda(
    private val repositoryTasks: TasksRepository,
) : suspend (FlowCollector<ActiveTaskModel?>, ActiveTaskDbModel?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<ActiveTaskModel?>,
        activeTaskInput: ActiveTaskDbModel?,
    ) {
        (activeTaskInput?.let {
            // The record's taskId selects the task flow, and the record itself supplies the start
            // time.
            ActiveTaskMappedFlow(
                repositoryTasks.tasksDao.taskFlowById(it.taskId),
                repositoryTasks,
                it
            )
        } ?: flowOf(null)).collect(collector)
    }
}
