package com.zenvitec.booster.internal.feature.event.infrastructure;

import Zc.n_2;

import com.zenvitec.booster.internal.feature.event.domain.Event;

/**
 * The role this object serves decides what target must hold. A mismatch throws ClassCastException
 * when the callback runs.
 */
public final class EventCallbackWrapper implements Zc.a_2, n_2 {

    // The repository when used as an action, the event when used as a function
    public final Object target;

    public EventCallbackWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        EventRepositoryImpl.signalSubject((EventRepositoryImpl) this.target);
    }

    @Override
    public Object apply(Object obj) {
        // Here target must be an Event, and the incoming object is treated as the failure.
        return RemoteEventDataSourceImpl.wrapFailure((Event) this.target, (Throwable) obj);
    }
}
