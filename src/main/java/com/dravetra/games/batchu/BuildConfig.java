package com.dravetra.games.batchu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
