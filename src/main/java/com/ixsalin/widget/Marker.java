/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixsalin.widget;

class Marker {
}
