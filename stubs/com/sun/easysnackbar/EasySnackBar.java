// Stand-in for EasySnackBar (com.sun.easysnackbar, not served here). Robolectric never loads com.sun.* classes in its sandbox, so this class names no Android type and hands each call to com.jalvanor.stub.snackbar.SnackBars in the caller's class loader.
package com.sun.easysnackbar;

import java.lang.reflect.Method;

public class EasySnackBar {
    private final Object snackbar;

    private EasySnackBar(Object snackbar) {
        this.snackbar = snackbar;
    }

    @SuppressWarnings("unchecked")
    public static <V> V convertToContentView(V parent, int layoutId) {
        return (V) call(parent, "content", parent, layoutId);
    }

    public static <V> EasySnackBar make(V view, V contentView, int duration, boolean top) {
        return new EasySnackBar(call(view, "make", view, contentView, duration));
    }

    public void show() {
        call(snackbar, "show", snackbar);
    }

    private static Object call(Object from, String name, Object... args) {
        try {
            for (Method m : Class.forName("com.jalvanor.stub.snackbar.SnackBars", true, from.getClass().getClassLoader()).getMethods())
                if (m.getName().equals(name)) return m.invoke(null, args);
            throw new NoSuchMethodException(name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
