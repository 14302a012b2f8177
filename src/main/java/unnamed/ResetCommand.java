/*
 * Command that, when executed, sends code 8 with no payload to its target.
 */
package unnamed;

public final class ResetCommand extends CommandBase
{
    @Override
    public final void execute(CommandTarget target) {
        target.send(8, null);
    }
}
