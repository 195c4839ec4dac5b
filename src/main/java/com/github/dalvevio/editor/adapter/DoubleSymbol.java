/*
 * Pairs two Symbol values, shown as the upper and lower key of one slot. Both can be replaced
 * through setters after construction.
 */
package com.github.dalvevio.editor.adapter;

public class DoubleSymbol {

    private Symbol topSymbol;
    private Symbol bottomSymbol;

    /**
     * Neither argument is checked, so either can be null; SymbolAdapter calls methods on both
     * without a check.
     */
    public DoubleSymbol(Symbol topSymbol, Symbol bottomSymbol) {
        this.topSymbol = topSymbol;
        this.bottomSymbol = bottomSymbol;
    }

    public Symbol getTopSymbol() {
        return topSymbol;
    }

    public void setTopSymbol(Symbol topSymbol) {
        this.topSymbol = topSymbol;
    }

    public Symbol getBottomSymbol() {
        return bottomSymbol;
    }

    public void setBottomSymbol(Symbol bottomSymbol) {
        this.bottomSymbol = bottomSymbol;
    }

    @Override
    public String toString() {
        return "DoubleSymbol{" +
                "topSymbol=" + topSymbol +
                ", bottomSymbol=" + bottomSymbol +
                '}';
    }
}
