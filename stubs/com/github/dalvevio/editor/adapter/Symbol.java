// Stand-in for the code editor library's Symbol (com.github.dalvevio.editor, not served here): one key of the symbol bar.
package com.github.dalvevio.editor.adapter;

public class Symbol {
    private final String showText;

    public Symbol(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
