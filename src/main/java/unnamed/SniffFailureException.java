/*
 * Exception that keeps an immutable copy of the collected sniff failures and adds them to its
 * message. getMessage returns the base message alone when the list is empty, and otherwise appends
 * a line listing the failures.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;

public final class SniffFailureException extends BaseAdException
{
    public final ImmutableList failures;

    public SniffFailureException(String message, ErrorCollector sniffFailures) {
        super(1, message, null, false);
        this.failures = ImmutableList.copyOf(sniffFailures);
    }

    @Override
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection failures = this.failures;
        if(failures.isEmpty()) {
            return message;
        }

        int messageLength = message.length();
        String failuresText = String.valueOf(failures);
        int failuresLength = failuresText.length();
        // Capacity covers the message, the 17-character separator and the failure text.
        StringBuilder builder = new StringBuilder(messageLength + 17 + failuresLength);
        return StringBuilderUtils.concat(message, "\nsniff failures: ", builder, failuresText);
    }
}
