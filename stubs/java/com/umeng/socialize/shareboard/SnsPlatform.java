// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), which no registry serves.
package com.umeng.socialize.shareboard;

/** An entry of a share board; the app only keeps a list of them. */
public class SnsPlatform {
}
