/*
 * Empty module object that provider factories receive and null-check before building anything.
 */
package app.di;

public final class AppModule {}
