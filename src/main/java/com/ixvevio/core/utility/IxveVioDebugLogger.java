/*
 * Process-wide logging entry point that forwards to an optional IIxveVioDebugLoggerFacade supplied
 * at runtime. Until a facade is set, info and warning calls are dropped, while errors and
 * exceptions fall back to Android's Log.e.
 */
package com.ixvevio.core.utility;

import android.util.Log;

public final class IxveVioDebugLogger {
    private static IxveVioDebugLogger sharedInstance = new IxveVioDebugLogger();

    private IIxveVioDebugLoggerFacade loggerFacade;

    public static IxveVioDebugLogger instance()
    {
        return sharedInstance;
    }

    private IxveVioDebugLogger(){ }

    public void setLoggerFacade(IIxveVioDebugLoggerFacade loggerFacade)
    {
        // Writes to sharedInstance rather than this; the private constructor makes sharedInstance
        // the only instance, so both refer to the same object.
        sharedInstance.loggerFacade = loggerFacade;
    }

    public void writeLine(String tag, String formatString, Object... args)
    {
        // The field is read once into a local so the null check and the call use the same facade
        // even if setLoggerFacade runs meanwhile.
        final IIxveVioDebugLoggerFacade loggerFacade = this.loggerFacade;
        if(loggerFacade != null){
            loggerFacade.logInfo(tag, formatString, args);
        }
    }

    public void logWarning(String tag, String formatString, Object... args)
    {
        final IIxveVioDebugLoggerFacade loggerFacade = this.loggerFacade;
        if(loggerFacade != null){
            loggerFacade.logWarning(tag, formatString, args);
        }
    }

    public void logError(String tag, String formatString, Object... args)
    {
        final IIxveVioDebugLoggerFacade loggerFacade = this.loggerFacade;
        if(loggerFacade != null){
            loggerFacade.logError(tag, formatString, args);
        } else {
            // Only this fallback formats the message; a facade receives the format string and args
            // unformatted.
            Log.e(tag, String.format(formatString, args));
        }
    }

    public void handleException(Exception exception)
    {
        final String tag = "Exception";

        final IIxveVioDebugLoggerFacade loggerFacade = this.loggerFacade;
        if(loggerFacade != null){
            loggerFacade.handleException(tag, exception);
        } else {
            // The message is null, so the fallback log line carries only the exception and its
            // stack trace.
            Log.e(tag, null, exception);
        }
    }
}
