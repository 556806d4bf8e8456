/*
 * Collects items into one ArrayList; add returns the builder for chaining, and ok hands back that
 * same list.
 */
package com.torverio.utils;

import java.util.ArrayList;

/**
 * Fluent list builder: new AList&lt;T&gt;().add(a).add(b).ok().
 */
public class AList<T> {
    private final ArrayList<T> list = new ArrayList<>();

    public AList<T> add(T item) {
        list.add(item);
        return this;
    }

    public ArrayList<T> ok() {
        return list;
    }
}
