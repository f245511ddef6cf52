/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces. The kind field only
 * labels where each instance is used: every branch in both methods calls the same function with
 * the same argument. The difference lies in the interface the caller uses: accept throws away the
 * function's return value, while apply passes it back to the RxJava operator.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class EventDispatcher implements Function, Consumer {

    // Selects which callback body runs
    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public EventDispatcher(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 1, 2, 4, 9, 10 and every other value behave alike here; whatever the function
        // returns is dropped.
        switch (this.kind) {
            case 1:
                this.function.invoke(obj); // EventRepositoryImpl.EventRetryHandler's lambda
                break;
            case 2:
                this.function.invoke(obj); // EventRepositoryImpl.EventRetryHandler's lambda
                break;
            case 4:
                this.function.invoke(obj); // EventRepositoryImpl's lambda
                break;
            case 9:
                this.function.invoke(obj); // EventRepositoryImpl's lambda
                break;
            case 10:
                this.function.invoke(obj); // EventRepositoryImpl's lambda
                break;
            default:
                this.function.invoke(obj); // EventRepositoryImpl's lambda
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // All kinds, including unlisted ones, return the function's result unchanged, so the
        // wrapped function alone decides what the operator receives.
        switch (this.kind) {
            case 0:
                return this.function.invoke(obj); // EventRepositoryImpl.EventRetryHandler's lambda
            case 3:
                return this.function.invoke(obj); // LocalEventDataSource.EventLocalDtoListToModelsMapper's lambda
            case 5:
                return this.function.invoke(obj); // EventRepositoryImpl's lambda
            case 6:
                return this.function.invoke(obj); // EventRepositoryImpl's lambda
            case 7:
                return this.function.invoke(obj); // EventRepositoryImpl's lambda
            case 8:
                return this.function.invoke(obj); // EventRepositoryImpl's lambda
            case 12:
                return this.function.invoke(obj); // LocalEventDataSource's lambda
            case 13:
                return this.function.invoke(obj); // LocalEventDataSource's lambda
            default:
                return this.function.invoke(obj); // LocalEventDataSource's lambda
        }
    }
}
