// Stand-in for MPAndroidChart (not served here; not rebuilt).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
