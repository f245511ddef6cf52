/*
 * Continuation frame for a StateMachine's suspend function. On resumption it stores the incoming
 * result, sets the high bit of label and calls the owner's resume with itself.
 */
package coroutines.state;

import channels.ChannelResult;

import continuations.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationBase {
    public StateMachine stateHolder;
    public ChannelResult flow;
    public Object result;
    public int label;
    public final StateMachine owner;

    public ContinuationState(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
