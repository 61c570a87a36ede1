/*
 * Declares an empty class with no fields or methods.
 */
package app.task.db.model;

public class TaskDbModels {}
