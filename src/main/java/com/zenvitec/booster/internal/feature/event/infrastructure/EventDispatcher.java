package com.zenvitec.booster.internal.feature.event.infrastructure;

import Zc.f_2;
import Zc.n_2;

/**
 * kind picks the body that runs. accept and apply use separate sets of kinds, so a kind must match
 * the interface it is called through.
 */
public final class EventDispatcher implements n_2, f_2 {

    // Selects which callback body runs
    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public EventDispatcher(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 1, 2, 4, 9 and 10 are matched here. Any other kind, including one meant for apply,
        // falls through to invokeOnError.
        switch (this.kind) {
            case 1:
                EventRepositoryImpl.EventRetryHandler.invokeRunOnNext(this.function, obj);
                break;
            case 2:
                EventRepositoryImpl.EventRetryHandler.invokeRunOnError(this.function, obj);
                break;
            case 4:
                EventRepositoryImpl.invokeConsumer(this.function, obj);
                break;
            case 9:
                EventRepositoryImpl.invokeOnNext(this.function, obj);
                break;
            case 10:
                EventRepositoryImpl.invokeOnSuccess(this.function, obj);
                break;
            default:
                EventRepositoryImpl.invokeOnError(this.function, obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0, 3, 5, 6, 7, 8, 12 and 13 are matched here. Any other kind runs
        // LocalEventDataSource.applyEvent instead of failing.
        switch (this.kind) {
            case 0:
                return EventRepositoryImpl.EventRetryHandler.invokeMapToEvent(this.function, obj);
            case 3:
                return LocalEventDataSource.EventLocalDtoListToModelsMapper.applyEvent(this.function, obj);
            case 5:
                return EventRepositoryImpl.invokeMapToSingle(this.function, obj);
            case 6:
                return EventRepositoryImpl.invokeMapToUnit(this.function, obj);
            case 7:
                return EventRepositoryImpl.invokeMapToSource(this.function, obj);
            case 8:
                return EventRepositoryImpl.invokeMapToRetrySingle(this.function, obj);
            case 12:
                return LocalEventDataSource.applySingle(this.function, obj);
            case 13:
                return LocalEventDataSource.applyCompletable(this.function, obj);
            default:
                return LocalEventDataSource.applyEvent(this.function, obj);
        }
    }
}
