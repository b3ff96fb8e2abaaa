package androidx.databinding.library.baseAdapters;

// Stands for the BR class the data-binding compiler generates for the adapters library.
public class BR {
  public static final int _all = 0;
}
