// Stand-in in this project for a Material Components internal class (the calendar's selector)
// that the minifier merged into app/listeners/ActionClickListener; only the members it uses.
package com.google.android.material.datepicker;

public class n_2 {
    public int g;

    public void e(int selector) {
        g = selector;
    }
}
