// Stand-in in this project for a play-services-measurement internal class that the minifier
// merged into app/listeners/MultiTypeHolder; only the members MultiTypeHolder uses.
package com.google.android.gms.internal.measurement;

public class b_2 {
    public b_2(String name, long value, Object extra) {
    }

    @Override
    public b_2 clone() {
        return new b_2("", 0L, null);
    }
}
