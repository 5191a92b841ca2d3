package com.androidnetworking.common;

/** Replacement for the networking library's request priority. */
public enum Priority {
    /**
     * Only HIGH; the library's enum also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
