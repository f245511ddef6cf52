package com.zenvitec.selberen.benefit.base.internal.bi_event;

/** Gives the BI session id that a screen's events go out under. */
public interface BiSessionProvider {
    String getBiSessionId();
}
