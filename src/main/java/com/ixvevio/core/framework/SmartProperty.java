package com.ixvevio.core.framework;

import java.util.Objects;

/**
 * SmartProperty is an approach that provides extended functionality of working with property values. <br/>
 * Basically the idea is that users of the property always work with "Weak" values, so a value can be overridden by default and "custom" value. <br/>
 * From the client side there is no difference between the default, localized or shared values, so get/set behavior is the same. <br/>
 * But smart property can change the value in internal depending on the associations, so this behaviour can be hidden from the client's code. <br/>
 * It's property certain analogy of the responsive variables concept. <br/>
 * To provide the shared values behaviour the smart property contain the reference to the value provider property/field,
 * so the value will be subscribed to this value provider changes until the strong value is set. <br/>
 * For example, we have the set of the default components that hold some properties.
 * In the most of the cases we want to change the old value when the corresponding "default" value is changed at some level.
 * But in case when the client's code sets some custom (localized) value we don't want to reflect these changes.
 * Average developer when faces with such a problem must always compare incoming old/new value change with current property value.
 * SmartProperty hide all of this code duplication behind the veil. (like magic)
 *
 * @param <T> - property value.
 */
public final class SmartProperty<T>
{
    /**
     * Called with the old and new value only after the stored value has changed.
     */
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(Object oldValue, Object newValue);
    }

    /**
     * Becomes false after the first setStrongValue call and never becomes true again, so weak
     * updates are ignored from then on.
     */
    private boolean weakUpdatesEnabled = true;

    private IPropertyChangeListener listener;
    private T value;

    /**
     * Non-null only for the source-chained constructor; used to restore the source's own listener.
     */
    private SmartProperty<T> valueSource;
    private IPropertyChangeListener previousListener;
    private IPropertyChangeListener forwardingListener;

    public SmartProperty(IPropertyChangeListener listener)
    {
        this.listener = listener;
    }

    public SmartProperty(IPropertyChangeListener listener, T defaultValue)
    {
        this.listener = listener;
        value = defaultValue;
    }

    /**
     * Initialize smart property with value source <br/>
     * and subscribe to its value changes.
     *
     * @param defaultValueSource - default value source;
     * @param listener           - property change listener.
     */
    public SmartProperty(SmartProperty<T> defaultValueSource, IPropertyChangeListener listener)
    {
        this.listener = listener;

        //init with source value
        this.valueSource = defaultValueSource;
        // Throws if defaultValueSource is null.
        this.value = defaultValueSource.getValue();

        //decorate the source listener
        previousListener = defaultValueSource.listener;
        // The source's listener is replaced, so a change to the source first updates this property
        // weakly and then notifies the source's original listener. Chaining a second property to
        // the same source wraps this forwarder.
        defaultValueSource.listener = forwardingListener = new ForwardingListener();
    }

    /**
     * Set a default value for the property. <br/>
     * By default we have this value in our hands. <br/>
     * This value can be overridden by more relevant value or by user's.
     *
     * @param newValue new (default) property value.
     */
    public void setWeakValue(T newValue)
    {
        if (weakUpdatesEnabled)
        {
            applyValue(newValue);
        }
    }

    /**
     * Set a user defined value. <br/>
     * This value is more relevant then any default and will be used in the further work. <br/>
     * Also this call turns off any automatic value updates that were set in the constructor.
     *
     * @param newValue new property value.
     */
    public void setStrongValue(T newValue)
    {
        try
        {
            applyValue(newValue);

            //turn off previous updates
            if(valueSource != null && valueSource.listener == forwardingListener)
            {
                // Restores the source's original listener, but only if nothing replaced it in the
                // meantime. The property keeps a reference to the source afterwards.
                valueSource.listener = previousListener;
            }
        }
        finally
        {
            // The finally block means weak updates are disabled even if the listener throws.
            weakUpdatesEnabled = false;
        }
    }

    private void applyValue(T newValue)
    {
        // Objects.equals handles null and suppresses notification when the value is unchanged, for
        // example setting "a" over "a".
        if (Objects.equals(this.value, newValue))
        {
            return;
        }

        T oldValue = this.value;
        this.value = newValue;

        // Throws if the listener is null.
        listener.onPropertyChanged(oldValue, newValue);
    }

    public T getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartProperty<?> that = (SmartProperty<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode()
    {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        // Throws if the value is null.
        return value.toString();
    }

    private class ForwardingListener implements IPropertyChangeListener
    {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue)
        {
            // The cast is unchecked; the value came from a SmartProperty of the same T.
            setWeakValue((T) newValue);
            //forward the event to the original listener
            if (previousListener != null)
            {
                previousListener.onPropertyChanged(oldValue, newValue);
            }
        }
    }
}
