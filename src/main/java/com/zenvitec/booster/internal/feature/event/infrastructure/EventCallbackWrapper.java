package com.zenvitec.booster.internal.feature.event.infrastructure;

import io.reactivex.functions.Function;

import com.zenvitec.booster.internal.feature.event.domain.Event;

/**
 * The role this object serves decides what target must hold. A mismatch throws ClassCastException
 * when the callback runs.
 */
public final class EventCallbackWrapper implements io.reactivex.functions.Action, Function {

    // The repository when used as an action, the event when used as a function
    public final Object target;

    public EventCallbackWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((EventRepositoryImpl) this.target).notifySubject();
    }

    @Override
    public Object apply(Object obj) {
        // Here target must be an Event, and the incoming object is treated as the failure.
        return RemoteEventDataSourceImpl.toFailureResponse((Event) this.target, (Throwable) obj);
    }
}
