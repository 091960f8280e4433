// Stand-in for the player's ijkplayer media engine (outside code, not served): the stand-in players play nothing through it.
package com.dorrivik.guagua.customView.jzvd;

public class JZMediaIjk {
}
