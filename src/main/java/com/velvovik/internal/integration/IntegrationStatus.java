package com.velvovik.internal.integration;

/**
 * One line of the integration check: its level (0 not shown, 1 fine, 5 and 7 warnings, 6 and 8
 * errors), its message and the details that go with a warning or an error.
 */
public final class IntegrationStatus {
    public final int level;
    public final String message;
    public final String details;

    public IntegrationStatus(int level, String message, String details) {
        this.level = level;
        this.message = message;
        this.details = details;
    }
}
