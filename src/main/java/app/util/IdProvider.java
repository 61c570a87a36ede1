package app.util;

/**
 * Shared by the task details screens through AppComponent; declares no members.
 */
public final class IdProvider {}
