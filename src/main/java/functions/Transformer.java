package functions;

/** Maps one value to another (a cursor or database to what is read from it, a value to bytes). */
public interface Transformer {
    Object apply(Object obj);
}
