package ui.tasks.model

import e.d.a.a.a.b_2

/**
 * One row of the task list.
 */
data class TaskUiModel(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val active: Boolean,
    @JvmField val fromNow: Boolean,
    @JvmField val withSound: Boolean,
    @JvmField val volumePercent: Int,
    @JvmField val intervalSeconds: Long
) : b_2
