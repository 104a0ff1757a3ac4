package com.app.dream11.dream11;

/**
 * How a React route is opened: pushed on the current stack, or with the stack cleared or reset
 * before it.
 */
public enum FlipNavigate {
    PUSH,
    CLEAR_STACK,
    RESET
}
