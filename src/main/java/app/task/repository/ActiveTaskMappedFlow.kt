/*
 * A flow that wraps a task flow and turns each emitted TaskDbModel into an ActiveTaskModel, paired
 * with the active record's start instant. A null task passes through as null. Each collect
 * subscribes to the upstream flow again.
 */
package app.task.repository

import app.alarm.model.ActiveTaskModel
import app.task.db.model.ActiveTaskDbModel
import app.task.db.model.TaskDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class ActiveTaskMappedFlow(
    private val upstream: Flow<TaskDbModel?>,
    private val repository: TasksRepository,
    private val activeTask: ActiveTaskDbModel
) : Flow<ActiveTaskModel?> {

    override suspend fun collect(collector: FlowCollector<ActiveTaskModel?>) {
        upstream.collect(Collector(collector,this))
    }

    /**
     * Holds the enclosing flow to reach its repository mapper and fixed active record.
     */
    private class Collector(
        private val collector: FlowCollector<ActiveTaskModel?>,
        private val mappedFlow: ActiveTaskMappedFlow
    ) : FlowCollector<TaskDbModel?> {

        override suspend fun emit(value: TaskDbModel?) {
            collector.emit(
                value?.let {
                    // startTimestamp is read as epoch milliseconds, so 1500 becomes 1.5 seconds
                    // after the epoch. It is the same for every emission.
                    val instant =
                        Instant.ofEpochMilli(mappedFlow.activeTask.startTimestamp)

                    ActiveTaskModel(
                        mappedFlow.repository.dbMapper.map(it),
                        instant
                    )
                }
            )
        }
    }
}
