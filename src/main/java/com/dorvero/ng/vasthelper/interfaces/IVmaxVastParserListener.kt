package com.dorvero.ng.vasthelper.interfaces

import com.dorvero.ng.vasthelper.model.VastDocument

/** Told by the XML parser: the parsed document, or why the payload could not be parsed. */
interface IVmaxVastParserListener {
    fun onComplete(document: VastDocument?)

    fun onFailure(error: String?)
}
