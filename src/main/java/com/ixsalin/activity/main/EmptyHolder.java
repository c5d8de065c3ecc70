/*
 * An empty class with no members or behaviour.
 */
package com.ixsalin.activity.main;

class EmptyHolder {
}
