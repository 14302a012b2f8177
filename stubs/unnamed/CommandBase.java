// Stand-in for a library's command base class that the decompiler left under the unnamed package.
package unnamed;

public abstract class CommandBase {
    public abstract void execute(CommandTarget target);
}
