/*
 * Declares an empty internal class with no members or behavior.
 */
package app.di

internal class AppModule
