// Stand-in for an internal interface of the Yandex ads SDK (decompiler name): something that is closed.
package yads;

public interface bp0 {
    void close();
}
