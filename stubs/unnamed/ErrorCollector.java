// Stand-in for a media library's list of sniff failures that the decompiler left under the unnamed package.
package unnamed;

import java.util.ArrayList;

public class ErrorCollector extends ArrayList<Object> {
}
