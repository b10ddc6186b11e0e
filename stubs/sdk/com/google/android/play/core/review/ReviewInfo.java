// Stand-in for Play in-app review: the token for one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() { }
}
