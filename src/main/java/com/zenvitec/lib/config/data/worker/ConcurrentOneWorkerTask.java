/*
 * Adapts one ConcurrentOneWorker to two callback interfaces: z runs the worker's work against the
 * given emitter adapter, and run clears that same worker.
 */
package com.zenvitec.lib.config.data.worker;

import Vc.D_2;

public final class ConcurrentOneWorkerTask implements Zc.a_2, D_2 {

    public final ConcurrentOneWorker worker;

    public ConcurrentOneWorkerTask(ConcurrentOneWorker worker) {
        this.worker = worker;
    }

    @Override
    public void z(jd.a_2 emitterAdapter) {
        ConcurrentOneWorker.runWorkOnEmitter(worker, emitterAdapter);
    }

    @Override
    public void run() {
        ConcurrentOneWorker.clearWorker(worker);
    }
}
