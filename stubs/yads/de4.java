// Stand-in for an internal class of the Yandex ads SDK, named by the project's code.
package yads;

public class de4 {
}
