package com.igexin.push.core.e;

/**
 * Stand-in for the push SDK's class f (not served): only the statics that f$27 calls.
 */
public class f {
    public static void a() {
    }

    static void access$16300(Object task) {
    }
}
