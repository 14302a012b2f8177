// Stand-in for an AppLovin SDK internal (the lifecycle a full-screen ad is shown with) that the
// decompiler left under the unnamed package; only named by the project's code.
package unnamed;

public class AdLifecycle {
}
