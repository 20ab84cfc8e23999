package com.taltenia.taltenia.realinn;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Value is this class's package name followed by ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE="com.taltenia.taltenia.realinn.permission.C2D_MESSAGE";
    }
}
