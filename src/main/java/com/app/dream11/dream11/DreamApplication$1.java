package com.app.dream11.dream11;

import io.reactivex.functions.Consumer;

class DreamApplication$1 implements Consumer {
    @Override
    public void accept(Object throwable) throws Exception {

    }
 }
