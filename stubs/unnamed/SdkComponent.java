// Stand-in for a Yandex ads SDK component that the decompiler left under the unnamed package; only named by DispatchingFunction.
package unnamed;

public class SdkComponent {
}
