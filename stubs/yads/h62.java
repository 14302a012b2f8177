// Stand-in for a Yandex ads SDK internal ad object, only passed along.
package yads;

public class h62 {
}
