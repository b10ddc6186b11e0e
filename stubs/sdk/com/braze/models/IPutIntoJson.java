// Stand-in for the Braze SDK: a model that can be put into JSON.
package com.braze.models;

public interface IPutIntoJson<T> {
    T forJsonPut();
}
