/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served
 * by Maven Central). The app declares no binding adapters that need a component, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
