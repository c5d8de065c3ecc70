// Stands in for the label formatter of the obfuscated line-chart library org.b.a.a.
package org.b.a.a;

public interface d_2 {

	String format(long value);
}
