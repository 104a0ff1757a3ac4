package com.app.dream11.dream11;

import shared.ValueListener;

class DreamApplication$1 implements ValueListener {
    @Override
    public void accept(Object throwable) throws Exception {

    }
 }
