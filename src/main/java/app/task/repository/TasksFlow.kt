/*
 * Maps each emitted list of task records to domain models with the given TaskMapper. Order and
 * size are kept, so an empty list maps to an empty list.
 */
package app.task.repository

import app.alarm.model.TaskModel
import app.task.db.model.TaskDbModel
import app.task.mapper.TaskMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TasksFlow(
    private val upstream: Flow<List<TaskDbModel>>,
    private val dbMapper: TaskMapper
) : Flow<List<TaskModel>> {

    override suspend fun collect(collector: FlowCollector<List<TaskModel>>) {
        upstream.collect(Collector(collector, this))
    }

    private class Collector(
        private val collector: FlowCollector<List<TaskModel>>,
        private val mappedFlow: TasksFlow
    ) : FlowCollector<List<TaskDbModel>> {

        /**
         * One upstream list gives exactly one downstream list.
         */
        override suspend fun emit(value: List<TaskDbModel>) {
            collector.emit(
                value.map(mappedFlow.dbMapper::map)
            )
        }
    }
}
