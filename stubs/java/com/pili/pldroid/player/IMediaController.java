// Stand-in for the PLDroid player's IMediaController (the playback controls a video view drives;
// the renderer is not available here). The stand-in views never drive a controller, so it has
// no members; a controller class only has to implement it.
package com.pili.pldroid.player;

public interface IMediaController {
}
