package com.ixvevio.core.framework;

/**
 * Float variant of SmartProperty without source chaining: setWeakValue works until the first
 * setStrongValue call.
 */
public class SmartPropertyFloat
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(float oldValue, float newValue);
    }

    private boolean weakUpdatesEnabled = true;

    private final IPropertyChangeListener listener;
    private float value;

    public SmartPropertyFloat(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    public SmartPropertyFloat(IPropertyChangeListener listener, float defaultValue)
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
    public void setWeakValue(float newValue)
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
    public void setStrongValue(float newValue)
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


    private void applyValue(float newValue)
    {
        float oldValue = this.value;

        // Uses ==, so NaN always notifies and -0.0f replacing 0.0f does not notify.
        if (oldValue == newValue)
        {
            return;
        }

        this.value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyFloat that = (SmartPropertyFloat) o;

        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Because the check uses !=, -0.0f also hashes to 0, even though equals treats it as
        // different from 0.0f.
        return (value != +0.0f ? Float.floatToIntBits(value) : 0);
    }

    @Override
    public String toString()
    {
        return Float.toString(value);
    }
}
