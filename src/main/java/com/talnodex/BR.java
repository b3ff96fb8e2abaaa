/*
 * Holds one binding property id constant, _all, set to zero.
 */
package com.talnodex;

public class BR {
  public static final int _all = 0;
}
