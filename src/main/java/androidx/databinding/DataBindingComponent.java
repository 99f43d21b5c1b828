package androidx.databinding;

/**
 * The app's data-binding component, generated per app in a normal build. The app's binding
 * adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
