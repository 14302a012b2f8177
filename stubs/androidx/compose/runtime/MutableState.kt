// Stand-in for Compose runtime's MutableState (androidx, not on Maven Central): the value it holds.
package androidx.compose.runtime

interface MutableState<T> {
    var value: T
}
