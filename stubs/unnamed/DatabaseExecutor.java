// Stand-in for an ads library's database executor: it runs the task on the caller's thread.
package unnamed;

public class DatabaseExecutor {
    public void execute(Runnable task) {
        task.run();
    }
}
