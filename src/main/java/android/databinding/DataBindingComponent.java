package android.databinding;

/**
 * The app's binding component, as the data-binding compiler generates it. The app declares no
 * BindingAdapter instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
