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
        // Only kind 0 is matched. Every other kind wraps the list through
        // RemoteEventDataSourceImpl.wrapList.
        switch (this.kind) {
            case 0:
                return EventRepositoryImpl.ExpiredEventCleaner.invokePassThroughList(this.events);
            default:
                return RemoteEventDataSourceImpl.wrapList(this.events);
        }
    }
}
