package com.zenbelia.familyguess;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
