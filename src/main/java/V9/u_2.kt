package V9

import com.naver.ads.internal.NeloErrorLog

/** The report request of one stored error event ([event]), sent to the event's NELO endpoint. */
internal class u_2(@JvmField val event: NeloErrorLog) : uf.l_2
