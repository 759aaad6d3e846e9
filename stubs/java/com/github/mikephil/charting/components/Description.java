// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the app only switches it off, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
