package com.caltarel.wallpapers.uhdportrait;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
