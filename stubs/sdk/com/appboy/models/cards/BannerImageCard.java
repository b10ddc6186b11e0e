// Stand-in for the Braze (Appboy) SDK: a banner content card.
package com.appboy.models.cards;

public class BannerImageCard { }
