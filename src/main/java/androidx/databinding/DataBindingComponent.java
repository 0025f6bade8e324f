package androidx.databinding;

/** The app binds no instance binding adapters, so the component has no getters. */
public interface DataBindingComponent {
}
