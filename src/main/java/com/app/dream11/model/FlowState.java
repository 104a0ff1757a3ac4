package com.app.dream11.model;

/** A step of a feature's flow that its screen follows. */
public class FlowState {
}
