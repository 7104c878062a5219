package com.talvinia.crypto.crypto;

public final class R {
    private R() {
    }
}
