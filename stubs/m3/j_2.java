// Stand-in for androidx.work.impl.model.WorkGenerationalId under its minified name.
package m3;

public final class j_2 {
    public final String workSpecId;
    public final int generation;

    public j_2(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
