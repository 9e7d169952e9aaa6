// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK).
package com.amap.api.services.core;

/** Declared by the search constructors; the stand-in never throws it. */
public class AMapException extends Exception {
}
