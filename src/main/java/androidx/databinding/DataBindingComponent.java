package androidx.databinding;

/**
 * The component the bindings are built with. Every binding adapter of the app is static, so there
 * is no instance adapter to hand out and the component has no members.
 */
public interface DataBindingComponent {
}
