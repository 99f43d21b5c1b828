package androidx.databinding;

/**
 * The app's binding component: it would hand the bindings instances of binding adapters, but the
 * app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
