/*
 * Callback through which regLines reports a line's SSE, point count, slope and intercept.
 */
package jalrenor;

public interface regGraphOwner
{
	void valueChanged(double sse, int N, double b, double A, boolean reg);
}
