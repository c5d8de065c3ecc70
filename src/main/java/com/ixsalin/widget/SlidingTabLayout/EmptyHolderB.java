/*
 * Empty package-private class with no fields or methods.
 */
package com.ixsalin.widget.SlidingTabLayout;

class EmptyHolderB {
}
