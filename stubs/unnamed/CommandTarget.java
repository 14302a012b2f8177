// Stand-in for the target a library's commands are sent to (decompiler name): it keeps the last code and argument sent.
package unnamed;

public class CommandTarget {
    public int lastCode = -1;
    public Object lastArgument;

    public void send(int code, Object argument) {
        lastCode = code;
        lastArgument = argument;
    }
}
