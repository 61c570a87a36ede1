package ui.tasks.mapper;

/**
 * Handed to TasksViewModel, which maps the tasks to their rows itself; declares no members.
 */
public final class TasksUiMapper {}
