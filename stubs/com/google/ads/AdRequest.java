// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: only what ZoneView calls.
package com.google.ads;

/** A request for an ad; the stand-in's carries no targeting. */
public class AdRequest {
}
