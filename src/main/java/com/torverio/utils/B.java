package com.torverio.utils;

/**
 * Bundle builder with a static entry: B.with().putString(k, v).ok().
 */
public class B extends BUN {

    public static B with() {
        return new B();
    }
}
