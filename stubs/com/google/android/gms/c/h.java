/*
 * Stand-in for the analytics hit builders, which no registry serves (see l).
 */
package com.google.android.gms.c;

import java.util.HashMap;
import java.util.Map;

public class h {

    /** Builds a screen-view hit. */
    public static class f_2 {

        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
