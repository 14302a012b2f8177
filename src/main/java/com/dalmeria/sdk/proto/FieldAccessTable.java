/*
 * Keeps the first class pair passed to ensureInitialized; the method is synchronized, so racing
 * first calls bind only one pair.
 */
package com.dalmeria.sdk.proto;

/**
 * Binds a message class to its builder class.
 */
public final class FieldAccessTable {

    public Class<?> messageClass;
    public Class<?> builderClass;

    public synchronized FieldAccessTable ensureInitialized(Class<?> messageClass, Class<?> builderClass) {
        // Later calls with other classes change nothing and get the same table back.
        if (this.messageClass == null) {
            this.messageClass = messageClass;
            this.builderClass = builderClass;
        }
        return this;
    }
}
