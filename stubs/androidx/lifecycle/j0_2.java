// Stand-in for AndroidX ViewModelStoreOwner under its shortened name: d() is getViewModelStore().
package androidx.lifecycle;

public interface j0_2 {
    i0_2 d();
}
