/* Stand-in for Codename One's Property (shortened name com.codename1.r.c): a typed value of business object K. */
package com.codename1.r;

public class c<T, K> extends d {
    private volatile T value;

    public c(String name) {
        super(name);
    }

    public c(String name, T value) {
        super(name);
        this.value = value;
    }

    /** The current value. */
    public T r_() {
        return value;
    }

    @Override
    Object value() {
        return value;
    }

    /**
     * Stores the value at once and notifies the listeners when it changed. A changed value is
     * another object than the one held (a line read twice from the device arrives as two String
     * objects and is a change each time; equal small boxed numbers are the same object).
     * Returns the business object, as callers chain it.
     */
    @SuppressWarnings("unchecked")
    public K a(T newValue) {
        boolean changed = newValue != value;
        value = newValue;
        if (changed) {
            fireChanged();
        }
        return (K) owner;
    }
}
