/*
 * Stand-in for the androidx data binding runtime, not served by the registry: the component
 * handed to the binder mappers.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
