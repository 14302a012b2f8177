// Stand-in for a library class that the decompiler left under the unnamed package (Google datatransport's encoded event payload); only the members the project's code calls.
package unnamed;

public class EncodedPayload {
}
