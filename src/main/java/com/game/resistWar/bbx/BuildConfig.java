package com.game.resistWar.bbx;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
