package dev.flutter.packages.file_selector_android;

/** A pending callback; a takes the call's result (an na.h_2). */
public interface a_2 {

    Object a(Object result);
}
