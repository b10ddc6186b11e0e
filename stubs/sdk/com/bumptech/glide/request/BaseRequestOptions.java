// Stand-in for Glide (not served): the request options the app sets.
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected static final int NONE = 0, CENTER_CROP = 1, FIT_CENTER = 2, CIRCLE_CROP = 3;
    protected int placeholderId, errorId, overrideWidth, overrideHeight, transformation;

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    /**
     * Values of 0 count as unset and are never copied, unlike Glide, which tracks which options
     * were set.
     */
    protected void copyFrom(BaseRequestOptions<?> o) {
        if (o.placeholderId != 0) placeholderId = o.placeholderId;
        if (o.errorId != 0) errorId = o.errorId;
        if (o.overrideWidth != 0) { overrideWidth = o.overrideWidth; overrideHeight = o.overrideHeight; }
        if (o.transformation != NONE) transformation = o.transformation;
    }

    public T placeholder(int resourceId) { placeholderId = resourceId; return self(); }
    public T error(int resourceId) { errorId = resourceId; return self(); }
    public T override(int width, int height) { overrideWidth = width; overrideHeight = height; return self(); }
    public T centerCrop() { transformation = CENTER_CROP; return self(); }
    public T fitCenter() { transformation = FIT_CENTER; return self(); }
    public T circleCrop() { transformation = CIRCLE_CROP; return self(); }
    public T dontAnimate() { return self(); }
}
