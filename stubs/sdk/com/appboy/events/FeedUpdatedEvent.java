// Stand-in for the Braze (Appboy) SDK: the news feed update event.
package com.appboy.events;

public class FeedUpdatedEvent { }
