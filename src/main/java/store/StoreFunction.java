package store;

/** A function run against the event store: its database or a cursor of it, to the value read. */
public interface StoreFunction {
    Object apply(Object obj);
}
