package com.tencent.could.component.common.ai.utils;

/** Stand-in for the face SDK's common library pair of two values (the library can't be had). */
public class TwoTuple<A, B> {
    private final A first;
    private final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
