/*
 * A single listener that can be attached to any of the six smart property kinds; whatever the
 * property type or values, each change notification simply calls invalidateElement on the wrapped
 * element.
 */
package com.ixvevio.core.framework;

public final class InvalidatableElementCallback implements
        SmartProperty.IPropertyChangeListener,
        SmartPropertyBoolean.IPropertyChangeListener,
        SmartPropertyDouble.IPropertyChangeListener,
        SmartPropertyFloat.IPropertyChangeListener,
        SmartPropertyInteger.IPropertyChangeListener,
        SmartPropertyLong.IPropertyChangeListener
{
    /**
     * Stored as given; the values passed with a change are never read, so one callback can serve
     * many properties of the same element.
     */
    private final IInvalidatableElement element;

    public InvalidatableElementCallback(final IInvalidatableElement invalidatableElement)
    {
        element = invalidatableElement;
    }

    /**
     * Smart properties call this only after their value really changed, because applyValue returns
     * early on equal values, so setting the same value again does not invalidate.
     */
    @Override
    public void onPropertyChanged(Object oldValue, Object newValue)
    {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(boolean oldValue, boolean newValue)
    {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue)
    {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(int oldValue, int newValue)
    {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(long oldValue, long newValue)
    {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(double oldValue, double newValue)
    {
        element.invalidateElement();
    }
}
