package com.instabug.library.visualusersteps

/** Takes the reproduction modes the app sets at run time: product (key) to level (value). */
interface ReproRuntimeConfigurationsHandler {
    fun handle(modesMap: Map<Int, Int>)
}
