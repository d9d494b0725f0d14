// Stand-in for AndroidX ViewModelProvider.OnRequeryFactory under its shortened name: c(viewModel) is
// called on a cached view model each time a provider hands it out again.
package androidx.lifecycle;

public interface h0_2 {
    void c(b0_2 viewModel);
}
