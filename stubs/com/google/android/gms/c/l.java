/*
 * Stand-in for the analytics tracker, which no registry serves: it sends nothing, and keeps the
 * screen name and the hits that it is given.
 */
package com.google.android.gms.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class l {

    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    /** Sets the screen name that the next hits are for. */
    public void b(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit, here: keeps it. */
    public void a(Map<String, String> hit) {
        hits.add(hit);
    }
}
