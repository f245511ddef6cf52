package cleanup

/** Something DispatchTask's last branch releases. */
fun interface ReleaseTarget {
    fun release()
}
