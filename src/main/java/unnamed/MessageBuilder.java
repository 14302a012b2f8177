/*
 * Builder for generated messages; passes the default instance to MessageBuilderBase unchanged.
 */
package unnamed;

public class MessageBuilder extends MessageBuilderBase
{
    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
