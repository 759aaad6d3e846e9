/*
 * Groups child modifiers under names and lets a two-finger double tap rotate which group receives
 * touches. GroupManager maps each modifier's name to a group and keeps the groups in
 * first-registered order, with the front group active. Touch routing asks the manager before the
 * base checks, so modifiers with no registered group always get touches and grouped ones get them
 * only while their group is in front.
 */
package com.ixvevio.charting.modifiers;

import android.widget.Toast;

import com.ixvevio.charting.utility.SimpleTwoFingerDoubleTapDetector;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Modifier group whose modifiers are organised in named groups; a two finger double tap switches the active group.
 */
public class SwitchableModifierGroup extends ModifierGroup implements SimpleTwoFingerDoubleTapDetector.OnTwoFingerDoubleTapListener {

    private final SimpleTwoFingerDoubleTapDetector twoFingerDoubleTapDetector = new SimpleTwoFingerDoubleTapDetector(this);

    protected final GroupManager manager = new GroupManager();

    public void addModifier(IChartModifier modifier){
        getChildModifiers().add(modifier);
    }

    @Override
    public void onTouch(ModifierTouchEventArgs e) {

        super.onTouch(e);

        // Runs after the child modifiers have seen the event; OR-ing keeps an earlier handled
        // flag.
        e.isHandled |= twoFingerDoubleTapDetector.onTouchEvent(e.e);
    }

    public void addModifierWithGroup(IChartModifier modifier, String group) {
        addModifier(modifier);
        manager.registerModifierInGroup(modifier, group);
    }

    public void removeModifigierWithGroup(IChartModifier modifier) {
        getChildModifiers().remove(modifier);
        manager.deregisterModifierInGroup(modifier);
    }

    @Override
    public void onTwoFingerDoubleTap() {

        String newGroup = manager.switchGroup();
        if (newGroup == null) {
            return;
        }

        // Shows the new active group's name as a short toast.
        Toast.makeText(getContext(), "Switching to: " + newGroup, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean isTouchArgsValidForModifier(ModifierTouchEventArgs args, IChartModifier modifier) {

        if(!manager.checkGroup(modifier)) {
            return false;
        }

        return super.isTouchArgsValidForModifier(args, modifier);
    }

    public static class GroupManager {

        /**
         * Keyed by modifier name, so modifiers that share a name share one entry and the last
         * registration wins.
         */
        private final HashMap<String, String> groupByModifier = new HashMap<String, String>();
        private final Deque<String> groupOrder = new LinkedList<String>();

        public void registerModifierInGroup(IChartModifierCore modifier, String group) {
            groupByModifier.put(modifier.getName(), group);
            if(!groupOrder.contains(group)){
                groupOrder.addLast(group);
            }
        }

        public void deregisterModifierInGroup(IChartModifierCore modifier) {
            // Only the name mapping is removed; the group stays in the rotation even when no
            // modifier is left in it.
            groupByModifier.remove(modifier.getName());
        }

        /**
         * Rotates to the next group.
         *
         * @return new group
         */
        public String switchGroup() {
            // Moves the current group to the back; the new front is the active group. Returns null
            // if no group was ever registered.
            if(groupOrder.isEmpty()) {
                return null;
            }
            // Example: [A, B, C] becomes [B, C, A] and B is returned.
            groupOrder.addLast(groupOrder.removeFirst());
            return groupOrder.getFirst();
        }

        public final boolean checkGroup(IChartModifierCore modifier) {

            String modifierName = modifier.getName();

            String group = groupByModifier.get(modifierName);

            // getFirst is only reached for a registered modifier, and registering always adds its
            // group to groupOrder, so the deque is non-empty there.
            return group == null || group.equals(groupOrder.getFirst());
        }
    }
}
