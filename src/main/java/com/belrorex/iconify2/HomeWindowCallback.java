package com.belrorex.iconify2;

/** The home screen's window callback. */
public interface HomeWindowCallback extends callback.WindowUtilsCallback {
}
