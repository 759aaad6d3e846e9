package com.ixvevio.core.framework;

/**
 * Boolean variant of SmartProperty without source chaining: setWeakValue works until the first
 * setStrongValue call.
 */
public class SmartPropertyBoolean
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(boolean oldValue, boolean newValue);
    }

    private boolean weakUpdatesEnabled = true;

    private final IPropertyChangeListener listener;
    private boolean value;

    public SmartPropertyBoolean(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    public SmartPropertyBoolean(IPropertyChangeListener listener, boolean defaultValue)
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
    public void setWeakValue(boolean newValue)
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
    public void setStrongValue(boolean newValue)
    {
        try
        {
            applyValue(newValue);
        }
        finally
        {
            // Even a strong value equal to the current one disables later weak updates, though no
            // notification is sent.
            weakUpdatesEnabled = false;
        }
    }


    private void applyValue(boolean newValue)
    {
        boolean oldValue = this.value;

        // Setting the same value sends no notification.
        if (oldValue == newValue)
        {
            return;
        }

        this.value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    public boolean getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartPropertyBoolean that = (SmartPropertyBoolean) o;
        return value == that.value;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: true hashes to 1 and false to 0.
        return (value ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return Boolean.toString(value);
    }
}
