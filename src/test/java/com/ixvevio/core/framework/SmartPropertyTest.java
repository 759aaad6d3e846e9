/*
 * Checks a property that can follow a source property. Weak values set on the source flow into the
 * property and fire both change callbacks with old and new values. A weak set to the value it
 * already holds fires nothing. Once a strong value is set, later source changes and weak sets no
 * longer reach the property, while the source keeps recording its own changes.
 */
package com.ixvevio.core.framework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SmartPropertyTest {

    @Test
    public void strongValueStopsWeakUpdatesAndChainedSourceUpdates() {
        List<String> sourceChanges = new ArrayList<>();
        List<String> changes = new ArrayList<>();
        SmartProperty<String> source = new SmartProperty<>((o, n) -> sourceChanges.add(o + ">" + n), "a");
        SmartProperty<String> property = new SmartProperty<>(source, (o, n) -> changes.add(o + ">" + n));

        source.setWeakValue("b");
        assertEquals("b", property.getValue());
        assertEquals("[a>b]", changes.toString());
        assertEquals("[a>b]", sourceChanges.toString());

        property.setWeakValue("b");
        assertEquals("an unchanged value notifies nobody", 1, changes.size());

        // The strong value c pins the property: d still changes the source, logged as b>d, but not
        // the property, and the weak e is dropped.
        property.setStrongValue("c");
        source.setWeakValue("d");
        property.setWeakValue("e");
        assertEquals("c", property.getValue());
        assertEquals("[a>b, b>c]", changes.toString());
        assertEquals("[a>b, b>d]", sourceChanges.toString());
    }
}
