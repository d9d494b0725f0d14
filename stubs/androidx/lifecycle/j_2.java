// Stand-in for AndroidX HasDefaultViewModelProviderFactory under its shortened name: f() is the owner's
// default factory, defaultCreationExtras() its default extras.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface j_2 {
    f0_2 f();

    default CreationExtras defaultCreationExtras() {
        return viewmodel.EmptyCreationExtras.INSTANCE;
    }
}
