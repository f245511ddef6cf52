/*
 * One Runnable class carries six view model actions, so callers can post any of them to an
 * executor or handler. The constructor captures a selector and the target view model. run
 * dispatches on the selector to a static helper on NativeAd2ViewModel or its event listener
 * adapter, passing the captured view model each time.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.presentation;

// Runnable that forwards to one of several view model actions, chosen by taskId.
public final class NativeAd2ViewModelTask implements Runnable {
    public final int taskId;
    /**
     * Held until run executes, which keeps the view model reachable for as long as the task is
     * queued.
     */
    public final NativeAd2ViewModel viewModel;

    public NativeAd2ViewModelTask(int taskId, NativeAd2ViewModel nativeAd2ViewModel) {
        this.taskId = taskId;
        this.viewModel = nativeAd2ViewModel;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Ids 0 and 1 act on the pending state, while ids 2 and above forward ad events
                // such as impression, click and reward.
                NativeAd2ViewModel.applyPendingState(this.viewModel);
                return;
            case 1:
                NativeAd2ViewModel.clearPendingState(this.viewModel);
                return;
            case 2:
                NativeAd2ViewModel$nativeAdEventListenerAdapter$1.notifyImpressed(this.viewModel);
                return;
            case 3:
                NativeAd2ViewModel$nativeAdEventListenerAdapter$1.notifyClicked(this.viewModel);
                return;
            case 4:
                NativeAd2ViewModel$nativeAdEventListenerAdapter$1.notifyRewardRequested(this.viewModel);
                return;
            // The default branch catches any id other than 0 to 4, so an unexpected id is not
            // rejected and instead fires the rewarded notification.
            default:
                NativeAd2ViewModel$nativeAdEventListenerAdapter$1.notifyRewarded(this.viewModel);
                return;
        }
    }
}
