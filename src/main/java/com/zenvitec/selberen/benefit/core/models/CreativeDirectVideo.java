package com.zenvitec.selberen.benefit.core.models;

/** A video creative played from its own file (no longer served). */
public class CreativeDirectVideo extends Creative {
}
