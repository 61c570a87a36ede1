package app.ui.taskdetails.mapper;

import app.util.IdProvider;

/**
 * Holds the id provider that the task details view model is built with.
 */
public final class TaskUiMapper {
    public final IdProvider idProvider;

    public TaskUiMapper(IdProvider idProvider) {
        this.idProvider = idProvider;
    }
}
