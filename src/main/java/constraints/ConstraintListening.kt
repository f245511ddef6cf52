package constraints

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher

/** WorkManager's top-level constraint listening, called as a static by DispatchTask kind 11. */
object ConstraintListening {
    fun listen(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, listener: OnConstraintsStateChangedListener) =
        tracker.listen(spec, dispatcher, listener)
}
