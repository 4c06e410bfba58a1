package com.fenlelix.app.b;

/**
 * The total of the shop's order list, shown on its all tab.
 */
public class ValueHolder {

    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
