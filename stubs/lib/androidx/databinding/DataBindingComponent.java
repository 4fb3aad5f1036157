// Stand-in for androidx.databinding.DataBindingComponent of the androidx.databinding runtime, which
// no Maven repository serves. The app declares no instance binding adapters, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
