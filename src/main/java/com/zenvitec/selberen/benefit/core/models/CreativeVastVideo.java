package com.zenvitec.selberen.benefit.core.models;

/** A VAST video creative (no longer served). */
public class CreativeVastVideo extends Creative {
}
