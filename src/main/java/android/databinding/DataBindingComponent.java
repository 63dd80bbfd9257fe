package android.databinding;

/**
 * What a data-binding build generates when no layout uses binding adapters: an empty component.
 */
public interface DataBindingComponent {
}
