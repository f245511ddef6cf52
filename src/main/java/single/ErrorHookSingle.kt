package single

import io.reactivex.functions.Consumer

/**
 * A Single with a hook run on its source's error before the error goes downstream (RxJava's
 * SingleDoOnError, whose hook field is package-private): the hook the error observer calls.
 */
class ErrorHookSingle(@JvmField val errorConsumer: Consumer<in Throwable?>)
