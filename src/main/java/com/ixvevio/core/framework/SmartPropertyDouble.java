package com.ixvevio.core.framework;

/**
 * Double variant of SmartProperty without source chaining: setWeakValue works until the first
 * setStrongValue call.
 */
public class SmartPropertyDouble
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(double oldValue, double newValue);
    }

    private boolean weakUpdatesEnabled = true;

    private final IPropertyChangeListener listener;
    private double value;

    public SmartPropertyDouble(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    public SmartPropertyDouble(IPropertyChangeListener listener, double defaultValue)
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
    public void setWeakValue(double newValue)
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
    public void setStrongValue(double newValue)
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


    private void applyValue(double newValue)
    {
        double oldValue = this.value;

        // Uses == rather than equals, so NaN is never equal to NaN and each NaN assignment
        // notifies again, while 0.0 and -0.0 count as the same value.
        if (oldValue == newValue)
        {
            return;
        }

        this.value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    public double getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyDouble that = (SmartPropertyDouble) o;

        // Unlike applyValue, Double.compare treats NaN as equal to NaN and 0.0 as different from
        // -0.0.
        return Double.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(value);
        // Folds the 64 bits into 32 by XORing the high half into the low half.
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString()
    {
        return Double.toString(value);
    }
}
