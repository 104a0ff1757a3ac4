/*
 * Receives RxJava's global errors and discards each one without logging.
 */
package com.app.dream11.dream11;

import io.reactivex.functions.Consumer;

class SilentRxErrorHandler implements Consumer {
    @Override
    public void accept(Object throwable) throws Exception {

    }
 }
