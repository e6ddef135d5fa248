// Stand-in for DataBindingComponent of androidx.databinding:databinding-runtime (no registry serves it).
package androidx.databinding;

public interface DataBindingComponent {
}
