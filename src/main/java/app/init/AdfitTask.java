/*
 * Runnable that defers one of two static calls on a stored h0_2 target: taskId 0 runs h0_2.c with
 * the target, and any other taskId runs h0_2.d.
 */
package app.init;

import com.kakao.adfit.k.h0_2;

public final class AdfitTask implements Runnable {

    public final int taskId;
    public final h0_2 target;

    public AdfitTask(h0_2 target, int i) {
        this.taskId = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        h0_2 adfitTask = this.target;
        switch (i) {
            case 0:
                h0_2.c(adfitTask);
                return;
            default:
                h0_2.d(adfitTask);
                return;
        }
    }
}
