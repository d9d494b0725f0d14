// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.Builder under its short name.
package work.constraints;

public final class s_2 extends z_2 {
    public s_2(Class workerClass) {
        super(workerClass);
    }

    @Override
    public t_2 a() {
        return new t_2(this);
    }
}
