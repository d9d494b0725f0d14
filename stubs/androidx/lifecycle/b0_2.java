// Stand-in for AndroidX ViewModel under its shortened name: b() is clear(). ViewModel implements it.
package androidx.lifecycle;

public interface b0_2 {
    void b();
}
