package lists

/** Two lists kept together (StubHandler.listPairOf). */
class ListPair(val first: ArrayList<*>, val second: java.util.AbstractList<*>)
