package com.igexin.push.a;

/**
 * Stand-in for the push SDK's task base class (not served): only what f$27 uses.
 */
public class d {
    protected Object d_3;

    public void a_() throws Exception {
    }
}
