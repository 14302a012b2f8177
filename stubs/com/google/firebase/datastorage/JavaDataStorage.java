// Stand-in for an internal class of the google SDK: only the members the project's code calls, doing nothing.
package com.google.firebase.datastorage;

public class JavaDataStorage {
    public static Object a(com.google.firebase.datastorage.JavaDataStorage p0, android.content.Context p1) {
        return null;
    }
}
