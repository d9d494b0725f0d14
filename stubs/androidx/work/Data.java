// Stand-in for AndroidX WorkManager's Data: a worker's output (the workers here output none, EMPTY).
package androidx.work;

public final class Data {
    public static final Data EMPTY = new Data();

    private Data() {
    }
}
