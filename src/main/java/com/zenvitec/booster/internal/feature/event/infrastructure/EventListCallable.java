package com.zenvitec.booster.internal.feature.event.infrastructure;

import java.util.List;
import java.util.concurrent.Callable;

public final class EventListCallable implements Callable {

    // Selects which callable body runs
    public final int kind;

    public final List events;

    public EventListCallable(int kind, List events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public final Object call() {
        // Kind 0 hands on the buffered events after the expired ones are deleted; every other kind
        // the events that the remote data source sent.
        switch (this.kind) {
            case 0:
                return this.events;
            default:
                return this.events;
        }
    }
}
