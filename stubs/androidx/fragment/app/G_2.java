// Stand-in for the fragment manager's entry in an activity host's list of menu providers: a is the fragment
// host, which tells through o() whether it has fragments that are added and showing.
package androidx.fragment.app;

public final class G_2 {
    public interface Host {
        boolean o();
    }

    public final Host a;

    public G_2(Host a) {
        this.a = a;
    }
}
