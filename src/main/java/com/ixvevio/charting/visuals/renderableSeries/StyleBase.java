/*
 * Base for styles that target one type of suspendable object, with a per-object map where
 * subclasses keep values between applying and discarding. tryApplyStyle checks the type, creates
 * the object's map if it is missing, and runs applyStyleInternal while the object's updates are
 * suspended. tryDiscardStyle runs discardStyleInternal under suspension, then clears and removes
 * the map. Maps are keyed by the styled object in a HashMap.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.Guard;

import java.util.HashMap;

public abstract class StyleBase<T extends ISuspendable> implements IStyle {
	public static final String ERROR_MESSAGE = "Expected styleable object of type %s";
	private final HashMap<T, HashMap<String, Object>> styleDataMap = new HashMap<T, HashMap<String, Object>>();

	private final Class<T> styleableObjectType;

	protected StyleBase(Class<T> styleableObjectType) {
		this.styleableObjectType = styleableObjectType;
	}

	@Override
	public final Class<? extends T> getStyleableObjectType() {
		return styleableObjectType;
	}

	@Override
	public final void tryApplyStyle(Object styleableObject) {
		T suspendableObject = Guard.instanceOf(styleableObject, styleableObjectType, ERROR_MESSAGE);
		applyStyle(suspendableObject);
	}

	private void applyStyle(T suspendableObject) {
		HashMap<String, Object> objectData = styleDataMap.get(suspendableObject);
		// The map exists before applyStyleInternal runs, so putPropertyValue can store into it
		// during apply.
		if (objectData == null) {
			objectData = new HashMap<String, Object>();
			styleDataMap.put(suspendableObject, objectData);
		}
		final IUpdateSuspender suspender = suspendableObject.suspendUpdates();
		// The suspender is disposed even if the subclass throws.
		try {
			applyStyleInternal(Guard.instanceOf(suspendableObject, styleableObjectType));
		} finally {
			suspender.dispose();
		}
	}

	@Override
	public final void tryDiscardStyle(Object styleableObject) {
		T suspendableObject = Guard.instanceOf(styleableObject, styleableObjectType, ERROR_MESSAGE);
		discardStyle(suspendableObject);
	}

	private void discardStyle(T suspendableObject) {
		final IUpdateSuspender suspender = suspendableObject.suspendUpdates();
		try {
			discardStyleInternal(Guard.instanceOf(suspendableObject, styleableObjectType));
		} finally {
			suspender.dispose();
		}

		// The map is removed only after discardStyleInternal, so the subclass can still read saved
		// values while discarding.
		HashMap<String, Object> objectData = styleDataMap.get(suspendableObject);
		if (objectData != null) {
			objectData.clear();
			styleDataMap.remove(suspendableObject);
		}
	}

	protected abstract void applyStyleInternal(T objectToStyle);

	protected abstract void discardStyleInternal(T objectWithStyle);

	protected final <TProperty> void putPropertyValue(T objectToStyle, String propertyName, TProperty propertyValue) {
		// Requires an existing map for the object, which only exists between apply and discard.
		styleDataMap.get(objectToStyle).put(propertyName, propertyValue);
	}

	protected final <TProperty> TProperty getPropertyValue(T objectToStyle, String propertyName, Class<TProperty> propertyType) {
		final HashMap<String, Object> objectProperties = styleDataMap.get(objectToStyle);
		if (objectProperties != null) {
			final Object value = objectProperties.get(propertyName);
			return Guard.as(value, propertyType);
		}

		// Null means the object was never styled or has already been discarded.
		return null;
	}
}
