package androidx.databinding;

// Stands for the interface the data-binding compiler generates; this app declares no binding adapters.
public interface DataBindingComponent {
}
