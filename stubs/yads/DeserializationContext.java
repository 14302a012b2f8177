// Stand-in for the Yandex ads SDK's deserialization context (plain, no members are called).
package yads;

public final class DeserializationContext {
}
