// Stand-in for MPAndroidChart (not served): the chart description text; the app only clears it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
