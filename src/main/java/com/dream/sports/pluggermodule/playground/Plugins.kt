package com.dream.sports.pluggermodule.playground

/** The plugger's plugins, each registered under its name (the constant's own name). */
enum class Plugins(val pluginName: String) {
    FEATURE_FLAG("FEATURE_FLAG"),
    EVENTS("EVENTS"),
    EXPERIMENTS("EXPERIMENTS"),
    AUTH_CONSUMER("AUTH_CONSUMER"),
    AUTH_PROVIDER("AUTH_PROVIDER"),
}
