// Stand-in for a Yandex ads SDK internal ad info, only passed along.
package yads;

public class ei0 {
}
