package com.fenlelix.app.b;

/**
 * A scanned code, posted by the scan screen to the workbench.
 */
public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
