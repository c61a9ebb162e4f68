// Stand-in for MPAndroidChart's Legend: LineChart draws each data set's colour and label under the chart when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
