/*
 * Converts between an Event and a RemoteEventResponse.Success as a Callable, with kind choosing
 * the direction: kind 0 unwraps the Event from a Success, and any other kind wraps the Event in a
 * new Success.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import java.util.concurrent.Callable;

public final class EventCallable implements Callable {

    // Selects which callable body runs
    public final int kind;

    // A RemoteEventResponse for kind 0, otherwise an Event
    public final Object value;

    public EventCallable(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((RemoteEventResponse.Success) this.value).getEvent();
            default:
                // Every kind except 0, negative values included, lands here, so value must hold an
                // Event for the cast to pass.
                return new RemoteEventResponse.Success((Event) this.value);
        }
    }
}
