package com.dream.sports.pluggermodule.playground

/** The plugger's plugins, each registered with the plugin manager under its name. */
enum class Plugins(val pluginName: String) {
    AUTH_PROVIDER("auth_provider"),
}
