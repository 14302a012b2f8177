package com.moloco.sdk.internal.ortb;

import unnamed.ResponseData;

public final class OrtbResponseHolder {
    public final ResponseData response;

    public OrtbResponseHolder(ResponseData response) {
        // A null response fails here with NullPointerException instead of later at first use.
        response.getClass();
        this.response = response;
    }
}
