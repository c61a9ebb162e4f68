// Stand-in for MPAndroidChart's Description: only its enabled flag (the app gives the chart no description text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
