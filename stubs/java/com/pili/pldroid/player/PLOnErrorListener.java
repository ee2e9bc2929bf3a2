// Stand-in for the PLDroid player's PLOnErrorListener (errors of a video renderer, not available
// here).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
