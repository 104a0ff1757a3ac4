package com.alralin.commons

interface ResponseListener<T> {
    fun onEvent(response: Response<T>)
}
