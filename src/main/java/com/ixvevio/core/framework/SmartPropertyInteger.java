package com.ixvevio.core.framework;

/**
 * Integer variant of SmartProperty without source chaining: setWeakValue works until the first
 * setStrongValue call.
 */
public class SmartPropertyInteger
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(int oldValue, int newValue);
    }

    private boolean weakUpdatesEnabled = true;

    private final IPropertyChangeListener listener;
    private int value;

    public SmartPropertyInteger(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    public SmartPropertyInteger(IPropertyChangeListener listener, int defaultValue)
    {
        this.listener = listener;
        value = defaultValue;
    }

    /**
     * Set a default value for the property. <br/>
     * By default we have this value in our hands. <br/>
     * This value can be overridden by more relevant value or by user's.
     *
     * @param newValue new (default) property value.
     */
    public void setWeakValue(int newValue)
    {
        if (weakUpdatesEnabled)
        {
            applyValue(newValue);
        }
    }

    /**
     * Set a user defined value. <br/>
     * This value is more relevant then any default and will be used in the further work. <br/>
     * Also this call turns off any further weak value updates.
     *
     * @param newValue new property value.
     */
    public void setStrongValue(int newValue)
    {
        try
        {
            applyValue(newValue);
        }
        finally
        {
            // Even a strong value equal to the current one disables later weak updates.
            weakUpdatesEnabled = false;
        }
    }


    private void applyValue(int newValue)
    {
        int oldValue = this.value;

        // Setting the same value sends no notification.
        if (oldValue == newValue)
        {
            return;
        }

        this.value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartPropertyInteger that = (SmartPropertyInteger) o;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash.
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }
}
