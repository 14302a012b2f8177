// Stand-in for an HTTP request library's retry policy under the name the decompiler gave it (AdCallback's error hands it on).
package unnamed;

public interface RequestRetrier {
}
