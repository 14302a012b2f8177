// Stand-in for a library class that the decompiler left under the unnamed package (a media player's queue element); only the members the project's code calls.
package unnamed;

public class ProducerWrapper {
}
