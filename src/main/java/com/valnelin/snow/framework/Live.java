package com.valnelin.snow.framework;

/**
 * The wallpaper engine as its renderer sees it. The renderer keeps it but needs nothing from it
 * yet, so it has no members.
 */
public interface Live {
}
