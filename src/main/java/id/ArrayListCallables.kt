package id

/**
 * RxJava's ArrayListCapacityCallable under the names ConsumerStub uses: [ResultSupplier.call]
 * makes a new list ([CapacityHolder]) with the given initial capacity.
 */
typealias ResultSupplier = java.util.concurrent.Callable<java.util.ArrayList<Any?>>
typealias ResultHolder = java.util.ArrayList<Any?>
typealias CapacityHolder = java.util.ArrayList<Any?>
