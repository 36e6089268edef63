package com.google.ads.mediation.customevent;

/** Stand-in for AdMob's mediation banner listener. */
public interface CustomEventBannerListener {
}
