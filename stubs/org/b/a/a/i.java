// Stands in for a point of the obfuscated line-chart library org.b.a.a: x and y of one value.
package org.b.a.a;

public class i {

	final long x;
	final long y;

	public i(long x, long y) {
		this.x = x;
		this.y = y;
	}
}
