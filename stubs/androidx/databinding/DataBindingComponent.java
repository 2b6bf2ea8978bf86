// Stands in for androidx's data binding runtime (not served by Maven Central), written from its callers.
package androidx.databinding;

public interface DataBindingComponent {
}
