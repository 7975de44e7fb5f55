package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates per app. The app's binding adapters
 * are static, so it declares no members.
 */
public interface DataBindingComponent {
}
