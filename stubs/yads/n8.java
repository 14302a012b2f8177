// Stand-in for a Yandex ads SDK internal object, only passed along.
package yads;

public class n8 {
}
