/*
 * A single Runnable performs one of many unrelated actions, chosen by the integer kind and applied
 * to target after casting it to the type that branch expects. A kind paired with a target of
 * another type fails with ClassCastException when run. Kinds 0 to 19 each have their own branch,
 * and any other value runs the task-draining loop in the else branch. Most branches forward to one
 * call on target; a few clear fields, remove pending callbacks or close streams first.
 */
package app.concurrent

import android.util.Log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import id.fendador.miterio.ui.village.VillageFragment
import java.io.IOException
import java.util.logging.Level
import app.concurrent.d_2
import lh.c3_2
import lh.o1_2
import nh.b6_2
import nh.c1_2
import nh.e3_2
import nh.f2_2
import nh.f3_2
import nh.j3_2
import nh.n2_2
import nh.o3
import nh.r3_2
import nh.s3_2
import nh.t5_2
import nh.u0_2
import nh.u4_2
import nh.v0_2
import nh.z1_2
import oh.p_2
import t4.q_2

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val s = target as d_2
                s.c = false
                val b = (s.e as BottomSheetBehavior<*>).d0
                if (b != null && b.h()) {
                    s.a(s.b)
                } else {
                    val c = s.e as BottomSheetBehavior<*>
                    // When neither condition holds, the branch does nothing more, so a sheet in
                    // any state other than STATE_SETTLING is left untouched.
                    if (c.c0 == BottomSheetBehavior.STATE_SETTLING) {
                        c.N(s.b)
                    }
                }
            }
            1 -> {
                // performClick runs the icon's click listener, and jumpDrawablesToCurrentState
                // then puts its drawables in their current state without animating.
                val icon = (target as TextInputLayout).t.x
                icon.performClick()
                icon.jumpDrawablesToCurrentState()
            }
            2 -> {
                // Only an Exception from the cleanup is caught; it is logged under the SplitCompat
                // tag and dropped, so this branch does not rethrow it.
                try {
                    (target as je.a_2).a.b()
                } catch (e1: Exception) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e1)
                }
            }
            3 -> {
                (target as hf.b_2).c()
            }
            4 -> {
                val s = target as VillageFragment
                val b = s.pendingRunnable
                // Any pending callback is removed from mainHandler9 before loadVillages runs, so
                // that queued callback cannot trigger the load a second time.
                if (b != null) {
                    s.mainHandler9.removeCallbacks(b)
                }
                s.loadVillages()
            }
            5 -> {
                (target as v0_2).f.halfClose()
            }
            6 -> {
                (target as u0_2).a.onReady()
            }
            7 -> {
                (target as c1_2).a.onReady()
            }
            8 -> {
                val t = (target as z1_2).t as n2_2
                // s is read before t.r and t.s are cleared, so the call below still reaches the
                // old value after both fields are null.
                val s = t.s
                t.r = null
                t.s = null
                s.b(c3_2.n.g("InternalSubchannel closed transport due to address change"))
            }
            9 -> {
                ((target as q_2).a as s3_2).t()
            }
            10 -> {
                val b = (target as j3_2).b
                b.m.d()
                if (b.w) {
                    b.v.b()
                }
            }
            11 -> {
                val s = target as o3
                val b = s.o.d.B
                if (b != null) {
                    b.remove(s)
                    // Only the removal that leaves B empty runs the rest of the branch. B is then
                    // set to null, so a later run of this branch finds null and changes nothing.
                    if (s.o.d.B.isEmpty()) {
                        val d = s.o.d
                        d.Z.c(d.C, false)
                        val d1 = s.o.d
                        d1.B = null
                        if (d1.G.get()) {
                            s.o.d.F.b(s3_2.g0)
                        }
                    }
                }
            }
            12 -> {
                val b = (target as r3_2).f
                val c = s3_2.h0
                // The f2_2 built from b and s3_2.h0 is handed to the execute method of b.l rather
                // than called directly here.
                b.l.execute(f2_2(b, c, 0))
            }
            13 -> {
                val s = target as u4_2
                s.k = null
                if (s.h.b()) {
                    s.e()
                }
            }
            14 -> {
                ((target as e3_2).b as o1_2).f()
            }
            15 -> {
                val s = target as f3_2
                if (!s.z) {
                    s.u.onReady()
                }
            }
            16 -> {
                val s = target as t5_2
                val b = s.t.b
                val s1 = s.s
                b.u(s1)
            }
            17 -> {
                (target as b6_2).b()
            }
            18 -> {
                val s = target as oh.c_2
                try {
                    // Writing, closing z and closing A each sit in their own try block. An
                    // IOException in one step is passed to p_2.r, and the later steps still run.
                    // The write happens only when z is non-null and s.s.s is above zero.
                    if (s.z != null && s.s.s > 0L) {
                        s.z.s0(s.s, s.s.s)
                    }
                } catch (e1: IOException) {
                    (s.u as p_2).r(e1)
                }
                try {
                    if (s.z != null) {
                        s.z.close()
                    }
                } catch (e1: IOException) {
                    (s.u as p_2).r(e1)
                }
                try {
                    if (s.A != null) {
                        s.A.close()
                    }
                } catch (e1: IOException) {
                    (s.u as p_2).r(e1)
                }
            }
            19 -> {
                flushPending()
            }
            else -> {
                // Runs queued tasks until none is left; a failing task hands this runnable
                // back to the executor before its error is rethrown.
                val runner = target as ij.g_2
                while (true) {
                    // runner.c() is called under the runner's lock; a null result ends run, which
                    // is the loop's only normal exit.
                    val task = synchronized(runner) {
                        runner.c()
                    } ?: return
                    val queue = task.c
                    // The logging level is checked once per task; startNanos stays -1 when FINE is
                    // off and is read only when it is on.
                    val loggable = ij.g_2.j.isLoggable(Level.FINE)
                    var startNanos = -1L
                    if (loggable) {
                        startNanos = System.nanoTime()
                        com.google.gson.internal.d_2.a(task, queue, "starting")
                    }
                    try {
                        try {
                            // A Throwable from the task passes through both catches. The inner
                            // catch resubmits this runnable, and the outer one logs the elapsed
                            // time when FINE is on before rethrowing.
                            ij.g_2.a(runner, task)
                        } catch (e: Throwable) {
                            (runner.a as ij.f_2).a.execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            com.google.gson.internal.d_2.a(
                                task,
                                queue,
                                "failed a run in " + com.google.gson.internal.d_2.f(System.nanoTime() - startNanos)
                            )
                        }
                        throw e
                    }
                    if (loggable) {
                        com.google.gson.internal.d_2.a(
                            task,
                            queue,
                            "finished run in " + com.google.gson.internal.d_2.f(System.nanoTime() - startNanos)
                        )
                    }
                }
            }
        }
    }

    /**
     * s.t is submitted to s.o before s.k is locked, so the submission happens outside that lock. D
     * is set and v() is called while holding it.
     */
    private fun flushPending() {
        val s = target as p_2
        s.o.execute(s.t)
        synchronized(s.k) {
            s.D = Int.MAX_VALUE
            s.v()
        }
    }
}
