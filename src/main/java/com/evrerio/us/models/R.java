package com.evrerio.us.models;

public final class R {
    private R() {
    }
}
