package com.dorvero.ng.internal

/** A tracking event: its name and the URLs hit when it happens. */
class VmaxEvent(val name: String, val urls: List<String>)
