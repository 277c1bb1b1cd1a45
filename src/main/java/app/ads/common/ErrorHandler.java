/*
 * One sink for error text, with no code or severity attached.
 */
package app.ads.common;

/**
 * Receives the loaders' errors (see AdErrors).
 */
public interface ErrorHandler {
    void handleError(String message);
}
