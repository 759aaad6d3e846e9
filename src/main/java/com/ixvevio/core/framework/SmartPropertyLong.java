package com.ixvevio.core.framework;

/**
 * Long variant of SmartProperty without source chaining: setWeakValue works until the first
 * setStrongValue call.
 */
public class SmartPropertyLong
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(long oldValue, long newValue);
    }

    private boolean weakUpdatesEnabled = true;

    private final IPropertyChangeListener listener;
    private long value;

    public SmartPropertyLong(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * The default is taken as an int, so defaults outside the int range cannot be passed here;
     * setWeakValue or setStrongValue can assign them.
     */
    public SmartPropertyLong(IPropertyChangeListener listener, int defaultValue)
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
    public void setWeakValue(long newValue)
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
    public void setStrongValue(long newValue)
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


    private void applyValue(long newValue)
    {
        long oldValue = this.value;

        // Setting the same value sends no notification.
        if (oldValue == newValue)
        {
            return;
        }

        this.value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    public long getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyLong that = (SmartPropertyLong) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // Folds the 64 bits into 32 by XORing the high half into the low half, as Long.hashCode
        // does.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString()
    {
        return Long.toString(value);
    }
}
