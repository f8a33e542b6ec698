package s6

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import x6.r_2

/** Node in a job's handler list; [b] takes it out of the job again. */
public abstract class Z_2 : LockFreeLinkedListNode(), G_2, Q_2, Function1<Throwable?, Unit> {
    lateinit var job: e0_2

    override fun a(): Boolean = true

    override fun b() {
        val job = job
        // Retries when the job's state changed between reading and the compareAndSet.
        while (true) {
            val state = job.L()
            if (state !is Z_2) {
                // the job keeps a list: unlink this node from it
                if (state is Q_2 && state.g() != null) {
                    while (true) {
                        val next = n()
                        // Next is already a removed marker, or the node points to itself: nothing
                        // to unlink.
                        if (next is r_2) return
                        if (next === this) return
                        next as LockFreeLinkedListNode
                        val removed = LockFreeLinkedListNode.r.get(next) as r_2?
                            ?: r_2(next).also { LockFreeLinkedListNode.r.lazySet(next, it) }
                        // Only succeeds if next is unchanged since it was read; otherwise the loop
                        // reads again.
                        if (LockFreeLinkedListNode.p.compareAndSet(this, next, removed)) {
                            next.l()
                            return
                        }
                    }
                }
                return
            }
            // A different single handler is installed, so this node is not attached.
            if (state !== this) return
            // this node is the job's only handler: reset the job to the empty active state
            if (e0_2.p.compareAndSet(job, state, y_2.j)) return
        }
    }

    override fun g(): g0_2? = null

    open val parent: V_2
        get() = job

    abstract fun r(cause: Throwable?)

    public override fun toString(): String =
        "${this.javaClass.simpleName}@${y_2.k(this)}[job@${y_2.k(job)}]"
}
