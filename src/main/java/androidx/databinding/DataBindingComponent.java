package androidx.databinding;

/**
 * The component type the binding classes take. Every binding adapter of the app is static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
