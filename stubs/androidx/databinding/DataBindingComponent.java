// Stand-in for the AndroidX data-binding runtime (not served): the app-wide binding component type; the app has no binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
