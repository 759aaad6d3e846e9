/*
 * Routes motion events from publishers to receivers: subscribe wraps each source and target pair
 * in a Subscription that the source calls as its dispatcher. That Subscription forwards each event
 * to its target and, for a group target, to other subscribed groups with the same group name. Two
 * maps track the pairs in both directions, and each subscribe or unsubscribe call updates both. A
 * target has at most one subscription at a time.
 */
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MotionEventManager implements IMotionEventManager
{
    protected static final String TAG = "MotionEventManager";

    /**
     * Maps each source to its targets in subscription order; the entry is removed once its list
     * empties.
     */
    private HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>> sourceTargets = new HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>>();
    /**
     * Maps each target to its single subscription; subscribe replaces any earlier one.
     */
    private HashMap<IReceiveMotionEvents, Subscription> targetSubscriptions = new HashMap<IReceiveMotionEvents, Subscription>();
    /**
     * Static, so group targets subscribed through any manager instance are candidates in
     * getRelatedGroups.
     */
    private static List<IReceiveMotionEventGroup> groups = new ArrayList<IReceiveMotionEventGroup>();
    /**
     * Scratch list that each getRelatedGroups call refills; callers receive this same object back.
     */
    private List<IReceiveMotionEventGroup> relatedGroups = new ArrayList<IReceiveMotionEventGroup>();

    @Override
    public void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target)
    {
        Guard.notNull(source, "source is null");
        Guard.notNull(target, "target is null");

        // Drops any earlier subscription first, so a target is never attached to two sources.
        unsubscribe(target);

        Subscription subscription = new Subscription(source, target);
        source.addMotionEventDispatcher(subscription);
        targetSubscriptions.put(target, subscription);

        List<IReceiveMotionEvents> subscriptions = sourceTargets.get(source);

        if (subscriptions == null)
        {
            subscriptions = new LinkedList<IReceiveMotionEvents>();
            sourceTargets.put(source, subscriptions);
        }

        subscriptions.add(target);

        if (target instanceof IReceiveMotionEventGroup)
        {
            groups.add((IReceiveMotionEventGroup) target);
        }
    }

    @Override
    public void unsubscribe(IPublishMotionEvents eventSource)
    {
        List<IReceiveMotionEvents> targets = sourceTargets.get(eventSource);

        // removeSubscription leaves sourceTargets alone, so this loop does not modify the list it
        // iterates.
        for (IReceiveMotionEvents target : targets)
        {
            removeSubscription(target);
        }

        sourceTargets.remove(eventSource);
    }

    /**
     * Detaches one subscription from its source and from the group list; callers update
     * sourceTargets themselves.
     */
    private void removeSubscription(IReceiveMotionEvents target)
    {
        Subscription subscription = targetSubscriptions.get(target);
        targetSubscriptions.remove(target);
        subscription.source.removeMotionEventDispatcher(subscription);

        if (target instanceof IReceiveMotionEventGroup)
        {
            groups.remove(target);
        }
    }

    @Override
    public void unsubscribe(IReceiveMotionEvents eventTarget)
    {
        Subscription subscription = targetSubscriptions.get(eventTarget);

        if (subscription != null)
        {
            removeSubscription(eventTarget);

            IPublishMotionEvents source = subscription.source;
            List<IReceiveMotionEvents> subscriptions = sourceTargets.get(source);
            subscriptions.remove(eventTarget);

            if (subscriptions.isEmpty())
            {
                sourceTargets.remove(source);
            }
        }
    }

    /**
     * Delivers only to enabled targets, and skips already handled events unless the target asks
     * for handled ones. isMaster is set on each call because the same args object goes to several
     * receivers in turn.
     */
    private static void raiseTouch(ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
    {
        if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled))
        {
            IxveVioDebugLogger.instance().writeLine(TAG, "Raising onTouchEvent on %s", target.getName());
            args.isMaster = isMaster;
            target.onTouch(args);
        }
    }

    private static void raiseGenericMotion(ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
    {
        if (target.getIsEnabled() && (target.getReceiveHandledEvents() || !args.isHandled))
        {
            IxveVioDebugLogger.instance().writeLine(TAG, "Raising onGenericMotionEvent on %s", target.getName());
            args.isMaster = isMaster;
            target.onGenericMotion(args);
        }
    }

    /**
     * Dispatcher registered with one source for one target. Its event args and point are reused
     * for every event it dispatches. It is an inner class, so it reaches the manager's groups
     * through getRelatedGroups.
     */
    private class Subscription implements IMotionEventDispatcher
    {
        private final IPublishMotionEvents source;
        private final IReceiveMotionEvents target;

        private final ModifierTouchEventArgs eventArgs = new ModifierTouchEventArgs();
        private final PointF tempPoint = new PointF();

        /**
         * Sends to the target first as master, then to each related group as non-master in list
         * order. Once a receiver marks the event handled, later receivers that do not take handled
         * events are skipped.
         */
        private final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> touchAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>()
        {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groups)
            {
                raiseTouch(eventArgs, target, true);

                int count = groups.size();

                for (int i = 0; i < count; i++)
                {
                    raiseTouch(eventArgs, groups.get(i), false);
                }
            }
        };

        /**
         * Same order and handled-event rule as touchAction, applied to generic motion.
         */
        private final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> genericMotionAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>()
        {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groups)
            {
                raiseGenericMotion(eventArgs, target, true);

                int count = groups.size();

                for (int i = 0; i < count; i++)
                {
                    raiseGenericMotion(eventArgs, groups.get(i), false);
                }
            }
        };

        public Subscription(IPublishMotionEvents source, IReceiveMotionEvents target)
        {
            this.source = source;
            this.target = target;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e)
        {
            return dispatch(e, touchAction);
        }

        @Override
        public boolean onGenericMotionEvent(MotionEvent e)
        {
            return dispatch(e, genericMotionAction);
        }

        /**
         * Example: a group target named x with two other subscribed x groups gets the event first,
         * and then the other two get it.
         */
        public boolean dispatch(MotionEvent e, Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> action)
        {
            boolean handled;
            try
            {
                // isInSourceBounds stays true unless the target is a group and fails the hit test
                // below.
                eventArgs.source = target;
                eventArgs.isMaster = true;
                eventArgs.isInSourceBounds = true;
                eventArgs.e = e;

                List<IReceiveMotionEventGroup> groups;

                if (target instanceof IReceiveMotionEventGroup)
                {
                    IReceiveMotionEventGroup groupTarget = (IReceiveMotionEventGroup) target;
                    IHitTestable eventsSource = groupTarget.getEventsSource();
                    // Maps the event position into the events source's coordinates before
                    // hit-testing it.
                    tempPoint.set(e.getX(), e.getY());
                    groupTarget.getPointRelativeTo(tempPoint, eventsSource);
                    eventArgs.isInSourceBounds = eventsSource.isPointWithinBounds(tempPoint.x, tempPoint.y);
                    groups = getRelatedGroups(groupTarget);
                }
                else
                {
                    groups = Collections.emptyList();
                }

                action.execute(target, groups);
            }
            finally
            {
                // isHandled is read before clear so the result survives the reset; the finally
                // block also resets the args if a receiver throws.
                handled = eventArgs.isHandled;
                eventArgs.clear();
            }
            return handled;
        }
    }

    /**
     * Collects the other subscribed groups that share the source's group name, excluding the
     * source itself; a null or empty name matches none. Example: with groups A and B named x and C
     * named y, the result for A is [B].
     */
    private List<IReceiveMotionEventGroup> getRelatedGroups(IReceiveMotionEventGroup source)
    {
        relatedGroups.clear();
        String groupName = source.getMotionEventGroup();

        if (groupName == null || groupName.isEmpty())
        {
            return relatedGroups;
        }

        for (IReceiveMotionEventGroup group : groups)
        {
            if (group == source)
            {
                continue;
            }

            if (groupName.equals(group.getMotionEventGroup()))
            {
                relatedGroups.add(group);
            }
        }

        return relatedGroups;
    }
}
