package vast

class ResetUiElementAction(
    val owner: UiEventDispatcher,
    val mode: Int,
) : (AdEventHandler) -> Unit {
    /**
     * mode가 0이면 현재 뷰를 UI 엘리먼트 뷰로 지정하고, 그 외에는 현재 뷰를 해제
     */
    override operator fun invoke(it: AdEventHandler) {
        // The handler argument is ignored; only mode decides whether currentView is set or
        // cleared.
        when (mode) {
            0 -> owner.currentView = owner.uiElementView
            else -> owner.currentView = null
        }
    }
}
