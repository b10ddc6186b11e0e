// Stand-in for Glide (not served): standalone request options.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions circleCropTransform() { return new RequestOptions().circleCrop(); }
}
