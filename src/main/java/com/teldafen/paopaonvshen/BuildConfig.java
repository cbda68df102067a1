package com.teldafen.paopaonvshen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
