// Stand-in for a media library's track output (decompiler name SampleOutput), which a tag payload reader writes samples to.
package unnamed;

public interface SampleOutput {
}
