/*
 * Static argument checks that throw when a condition fails. isTrue, notNull and argumentIsNotNan
 * throw IllegalArgumentException, while the type checks and argumentIsRealNumber throw
 * UnsupportedOperationException. as is the one non-throwing variant: it returns null instead.
 */
package com.ixvevio.core.utility;

public class Guard {
    public static void isTrue(boolean expression, String influenceIncidentMessage) {
        if (!expression) {
            throw new IllegalArgumentException(influenceIncidentMessage);
        }
    }

    public static void notNull(Object arg, String message) {
        if (arg == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T instanceOf(Object arg, Class<T> type)
    {
       return instanceOf(arg, type, "Expected instance of %s");
    }

    public static <T> T instanceOf(Object arg, Class<T> type, String message)
    {
        // isInstance is false for null, so a null arg fails here too; message is a format string
        // whose single %s receives the type's simple name.
        if (!type.isInstance(arg))
            throw new UnsupportedOperationException(String.format(message, type.getSimpleName()));

        return type.cast(arg);
    }

    public static <T> T instanceOfAndNotNull(Object arg, Class<T> type)
    {
        // Checked separately only to give a clearer message, since instanceOf would reject null as
        // well.
        if (arg == null)
            throw new UnsupportedOperationException(String.format("Expected non null instance of %s", type.getSimpleName()));

        return Guard.instanceOf(arg, type);
    }

    public static <T> T as(Object arg, Class<T> type) {
        // Returns null both for a null arg and for a wrong type, so callers cannot tell the two
        // apart.
        return (type.isInstance(arg)) ? type.cast(arg) : null;
    }

    public static void argumentIsRealNumber(double parameterValue)
    {
        if (!DoubleUtil.isRealNumber(parameterValue))
            throw new UnsupportedOperationException(String.format("Value %s is not a real number", Double.toString(parameterValue)));
    }

    public static void argumentIsNotNan(double xRange) {
        if (Double.isNaN(xRange))
            throw new IllegalArgumentException("Value is Double.NaN");
    }
}
