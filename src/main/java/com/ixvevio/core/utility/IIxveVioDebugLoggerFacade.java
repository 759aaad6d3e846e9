package com.ixvevio.core.utility;

/**
 * Receives the library's log output once set on IxveVioDebugLogger.
 */
public interface IIxveVioDebugLoggerFacade {
    /**
     * The format string and its arguments arrive separately, so the implementation does any
     * formatting.
     */
    void logInfo(String tag, String formatString, Object[] args);

    void logWarning(String tag, String formatString, Object[] args);

    void logError(String tag, String formatString, Object[] args);

    void handleException(String tag, Exception exception);
}
