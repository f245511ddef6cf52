/*
 * Holds the suspended state of TopicFetcher.fetchTopics. invokeSuspend stores the resumed value in
 * result, ORs Integer.MIN_VALUE into label, and calls fetchTopics again with itself as the
 * continuation and null as the second argument.
 */
package topics;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends Ed.c_2 {
    public TopicFetcher fetcher;
    public Object result;
    public final TopicFetcher this$0;
    public int label;

    public CoroutineState(TopicFetcher topicFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = topicFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TopicFetcher.fetchTopics(this.this$0, null, this);
    }
}
