/*
 * Maps a flow of nullable task records to domain TaskModel values with the repository's dbMapper,
 * one emission per upstream value. A null stays null, so a missing task reaches the collector as
 * null.
 */
package app.task.repository

import app.alarm.model.TaskModel
import app.task.db.model.TaskDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskFlowById(
    private val upstream: Flow<TaskDbModel?>,
    private val repository: TasksRepository
) : Flow<TaskModel?> {

    override suspend fun collect(collector: FlowCollector<TaskModel?>) {
        upstream.collect(Collector(collector, this))
    }

    private class Collector(
        private val collector: FlowCollector<TaskModel?>,
        private val mappedFlow: TaskFlowById
    ) : FlowCollector<TaskDbModel?> {

        /**
         * Mapping happens inside emit, so it runs in the collector's coroutine and in upstream
         * order.
         */
        override suspend fun emit(value: TaskDbModel?) {
            collector.emit(
                value?.let {
                    mappedFlow.repository.dbMapper.map(it)
                }
            )
        }
    }
}
