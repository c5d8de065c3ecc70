/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixsalin.util;

public class ReservedPlaceholder {
}
