/*
 * Extends the modifier group so that touch reaches a child only when the manager's checkGroup
 * accepts it, in addition to the base filter. A two-finger double tap asks the manager to switch
 * groups and shows a toast naming the new group.
 */
package com.ixvevio.charting3d.modifiers;

import android.widget.Toast;

import com.ixvevio.charting.modifiers.SwitchableModifierGroup;
import com.ixvevio.charting.utility.SimpleTwoFingerDoubleTapDetector;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class SwitchableModifierGroup3D extends ModifierGroup3D implements SimpleTwoFingerDoubleTapDetector.OnTwoFingerDoubleTapListener {

	private final SimpleTwoFingerDoubleTapDetector twoFingerDoubleTapDetector = new SimpleTwoFingerDoubleTapDetector(this);
	protected final SwitchableModifierGroup.GroupManager manager = new SwitchableModifierGroup.GroupManager();
	
	/**
	 * Adds the child without registering it in any group.
	 */
	public void addModifier(IChartModifier3D modifier) {
		getChildModifiers().add(modifier);
	}
	
	public void addModifierWithGroup(IChartModifier3D modifier, String group) {
		addModifier(modifier);
		manager.registerModifierInGroup(modifier, group);
	}
	
	/**
	 * Removes the child from both the collection and the manager.
	 */
	public void removeModifigierWithGroup(IChartModifier3D modifier) {
		getChildModifiers().remove(modifier);
		manager.deregisterModifierInGroup(modifier);
	}
	
	@Override
	public void onTouch(ModifierTouchEventArgs args) {
		// Children get the event before the double-tap detector sees it. The detector's result is
		// ORed into isHandled, so it only affects code that reads args afterwards.
		super.onTouch(args);
		args.isHandled |= twoFingerDoubleTapDetector.onTouchEvent(args.e);
	}
    
	@Override
	public void onTwoFingerDoubleTap() {
		final String group = manager.switchGroup();
		// A null group from the manager means no toast is shown.
		if (group == null) {
			return;
		}
		Toast.makeText(getContext(), "Switching to: " + group, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected boolean isTouchArgsValidForModifier(ModifierTouchEventArgs args, IChartModifier3D modifier) {
		// The group check runs first and short-circuits the base enabled and handled checks.
		return manager.checkGroup(modifier)  && super.isTouchArgsValidForModifier(args, modifier);
	}
}
