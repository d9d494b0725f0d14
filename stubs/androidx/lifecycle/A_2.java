// Stand-in for AndroidX LiveData under the short name that the purchase code's cache queries return (the rest of
// the code names LiveData itself). LiveData implements it.
package androidx.lifecycle;

public interface A_2<T> {
}
